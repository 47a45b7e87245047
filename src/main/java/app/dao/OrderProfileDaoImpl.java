package app.dao;

import F0.f_2;
import F0.j_2;
import F0.k_2;
import F0.s_2;
import F0.v_2;
import F0.y_2;

import app.ui.common.ListJsonConverter;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.zaldelin.scanner.models.contract.data.esign.Profile;
import com.zaldelin.scanner.models.contract.data.esign.SipInfo;
import com.zaldelin.scanner.models.contract.data.scanner.Order;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings("unchecked")
public final class OrderProfileDaoImpl implements ScannerDao {
    private final s_2 database;
    private final k_2 insertOrderAdapter;
    private final k_2 insertProfileAdapter;
    private final j_2 deleteOrderAdapter;
    private final j_2 deleteProfileAdapter;
    private final j_2 updateOrderAdapter;
    private final j_2 updateProfileAdapter;
    private final y_2 deleteAllOrdersStatement;
    private final y_2 deleteAllProfilesStatement;
    private final ListJsonConverter converter = new ListJsonConverter();

    public OrderProfileDaoImpl(s_2 database) {
        this.database = database;
        this.insertOrderAdapter = new k_2(database) {
            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `orders` (`id`,`externalDocNum`,`externalDocDate`,`correctedDate`,`marks`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Order) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Order entity) {
                sqliteStatement.o0(1, entity.getId());
                sqliteStatement.B(2, entity.getExternalDocNum());
                sqliteStatement.B(3, entity.getExternalDocDate());
                sqliteStatement.B(4, entity.getCorrectedDate());
                sqliteStatement.B(5, converter.toJsonString(entity.getMarks()));
                sqliteStatement.o0(6, entity.getCreationTime());
            }
        };
        this.insertProfileAdapter = new k_2(database) {
            @Override
            protected String e() {
                return "INSERT OR ABORT INTO `accounts` (`id`,`success`,`customerId`,`parentNumber`,`lastName`,`firstName`,`patronymic`,`userType`,`documentsAccess`,`scanAccess`,`message`,`login`,`password`,`isCurrent`,`creationTime`,`sipnumber`,`siplastName`,`sipfirstName`,`sippatronymic`,`sipsipName`,`sipsipCaption`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Profile profile) {
                sqliteStatement.o0(1, profile.getId());
                sqliteStatement.o0(2, profile.getSuccess() ? 1 : 0);
                sqliteStatement.B(3, profile.getCustomerId());

                if (profile.getParentNumber() == null) {
                    sqliteStatement.L(4);
                } else {
                    sqliteStatement.B(4, profile.getParentNumber());
                }

                if (profile.getLastName() == null) {
                    sqliteStatement.L(5);
                } else {
                    sqliteStatement.B(5, profile.getLastName());
                }

                if (profile.getFirstName() == null) {
                    sqliteStatement.L(6);
                } else {
                    sqliteStatement.B(6, profile.getFirstName());
                }

                if (profile.getPatronymic() == null) {
                    sqliteStatement.L(7);
                } else {
                    sqliteStatement.B(7, profile.getPatronymic());
                }
                sqliteStatement.B(8, profile.getUserType());
                sqliteStatement.o0(9, profile.getDocumentsAccess() ? 1 : 0);
                sqliteStatement.o0(10, profile.getScanAccess() ? 1 : 0);
                sqliteStatement.B(11, profile.getMessage());
                sqliteStatement.B(12, profile.getLogin());
                sqliteStatement.B(13, profile.getPassword());
                sqliteStatement.o0(14, profile.isCurrent() ? 1 : 0);
                sqliteStatement.o0(15, profile.getCreationTime());


                SipInfo sipInfo = profile.getSipInfo();
                if (sipInfo != null) {
                    if (sipInfo.getNumber() == null) {
                        sqliteStatement.L(16);
                    } else {
                        sqliteStatement.B(16, sipInfo.getNumber());
                    }

                    sqliteStatement.B(17, sipInfo.getLastName());
                    sqliteStatement.B(18, sipInfo.getFirstName());
                    sqliteStatement.B(19, sipInfo.getPatronymic());
                    sqliteStatement.B(20, sipInfo.getSipName());
                    sqliteStatement.B(21, sipInfo.getSipCaption());
                } else {
                    sqliteStatement.L(16);
                    sqliteStatement.L(17);
                    sqliteStatement.L(18);
                    sqliteStatement.L(19);
                    sqliteStatement.L(20);
                    sqliteStatement.L(21);
                }
            }
        };
        this.deleteOrderAdapter = new j_2(database) {
            @Override
            protected String e() {
                return "DELETE FROM `orders` WHERE `id` = ?";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Order) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Order entity) {
                sqliteStatement.o0(1, entity.getId());
            }
        };
        this.deleteProfileAdapter = new j_2(database) {
            @Override
            protected String e() {
                return "DELETE FROM `accounts` WHERE `id` = ?";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Profile profile) {
                sqliteStatement.o0(1, profile.getId());
            }
        };
        this.updateOrderAdapter = new j_2(database) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `orders` SET `id` = ?,`externalDocNum` = ?,`externalDocDate` = ?,`correctedDate` = ?,`marks` = ?,`creationTime` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Order) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Order entity) {
                sqliteStatement.o0(1, entity.getId());
                sqliteStatement.B(2, entity.getExternalDocNum());
                sqliteStatement.B(3, entity.getExternalDocDate());
                sqliteStatement.B(4, entity.getCorrectedDate());
                sqliteStatement.B(5, converter.toJsonString(entity.getMarks()));
                sqliteStatement.o0(6, entity.getCreationTime());
                sqliteStatement.o0(7, entity.getId());
            }
        };
        this.updateProfileAdapter = new j_2(database) {
            @Override
            protected String e() {
                return "UPDATE OR ABORT `accounts` SET `id` = ?,`success` = ?,`customerId` = ?,`parentNumber` = ?,`lastName` = ?,`firstName` = ?,`patronymic` = ?,`userType` = ?,`documentsAccess` = ?,`scanAccess` = ?,`message` = ?,`login` = ?,`password` = ?,`isCurrent` = ?,`creationTime` = ?,`sipnumber` = ?,`siplastName` = ?,`sipfirstName` = ?,`sippatronymic` = ?,`sipsipName` = ?,`sipsipCaption` = ? WHERE `id` = ?";
            }

            @Override
            protected void i(I0.k_2 sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            protected void bind(I0.k_2 sqliteStatement, Profile profile) {
                sqliteStatement.o0(1, profile.getId());
                sqliteStatement.o0(2, profile.getSuccess() ? 1 : 0);
                sqliteStatement.B(3, profile.getCustomerId());

                if (profile.getParentNumber() == null) {
                    sqliteStatement.L(4);
                } else {
                    sqliteStatement.B(4, profile.getParentNumber());
                }

                if (profile.getLastName() == null) {
                    sqliteStatement.L(5);
                } else {
                    sqliteStatement.B(5, profile.getLastName());
                }

                if (profile.getFirstName() == null) {
                    sqliteStatement.L(6);
                } else {
                    sqliteStatement.B(6, profile.getFirstName());
                }

                if (profile.getPatronymic() == null) {
                    sqliteStatement.L(7);
                } else {
                    sqliteStatement.B(7, profile.getPatronymic());
                }
                sqliteStatement.B(8, profile.getUserType());
                sqliteStatement.o0(9, profile.getDocumentsAccess() ? 1 : 0);
                sqliteStatement.o0(10, profile.getScanAccess() ? 1 : 0);
                sqliteStatement.B(11, profile.getMessage());
                sqliteStatement.B(12, profile.getLogin());
                sqliteStatement.B(13, profile.getPassword());
                sqliteStatement.o0(14, profile.isCurrent() ? 1 : 0);
                sqliteStatement.o0(15, profile.getCreationTime());

                SipInfo sipInfo = profile.getSipInfo();
                if (sipInfo != null) {
                    if (sipInfo.getNumber() == null) {
                        sqliteStatement.L(16);
                    } else {
                        sqliteStatement.B(16, sipInfo.getNumber());
                    }

                    sqliteStatement.B(17, sipInfo.getLastName());
                    sqliteStatement.B(18, sipInfo.getFirstName());
                    sqliteStatement.B(19, sipInfo.getPatronymic());
                    sqliteStatement.B(20, sipInfo.getSipName());
                    sqliteStatement.B(21, sipInfo.getSipCaption());
                } else {
                    sqliteStatement.L(16);
                    sqliteStatement.L(17);
                    sqliteStatement.L(18);
                    sqliteStatement.L(19);
                    sqliteStatement.L(20);
                    sqliteStatement.L(21);
                }

                sqliteStatement.o0(22, profile.getId());
            }
        };
        this.deleteAllOrdersStatement = new y_2(database) {
            @Override
            public String e() {
                return "DELETE FROM orders";
            }
        };
        this.deleteAllProfilesStatement = new y_2(database) {
            @Override
            public String e() {
                return "DELETE FROM accounts";
            }
        };
    }

    @Override
    public Object insertOrder(final Order order, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    insertOrderAdapter.j(order);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    insertProfileAdapter.j(profile);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteOrders(List<Order> list, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    deleteOrderAdapter.k(list);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    deleteProfileAdapter.j(profile);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOrder(final Order order, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    updateOrderAdapter.j(order);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.e();
                try {
                    updateProfileAdapter.j(profile);
                    database.B();
                    return Unit.INSTANCE;
                } finally {
                    database.i();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllOrders(Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                I0.k_2 sqliteStatementAcquire = deleteAllOrdersStatement.b();
                try {
                    database.e();
                    try {
                        sqliteStatementAcquire.G();
                        database.B();
                        return Unit.INSTANCE;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteAllOrdersStatement.h(sqliteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllOrders(Continuation<? super List<Order>> continuation) {
        v_2 queryStatementAcquire = v_2.g("SELECT * FROM orders order by creationTime desc", 0);
        CancellationSignal createCancellationSignal = G0.b_2.a();
        return f_2.a(database, false, createCancellationSignal, new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                Cursor cursorQuery = G0.b_2.c(database, queryStatementAcquire, false, null);
                try {
                    int columnIndexOfId = G0.a_2.e(cursorQuery, "id");
                    int columnIndexOfExternalDocNum = G0.a_2.e(cursorQuery, "externalDocNum");
                    int columnIndexOfExternalDocDate = G0.a_2.e(cursorQuery, "externalDocDate");
                    int columnIndexOfCorrectedDate = G0.a_2.e(cursorQuery, "correctedDate");
                    int columnIndexOfMarks = G0.a_2.e(cursorQuery, "marks");
                    int columnIndexOfCreationTime = G0.a_2.e(cursorQuery, "creationTime");
                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        arrayList.add(new Order(
                                cursorQuery.getLong(columnIndexOfId),
                                cursorQuery.getString(columnIndexOfExternalDocNum),
                                cursorQuery.getString(columnIndexOfExternalDocDate),
                                cursorQuery.getString(columnIndexOfCorrectedDate),
                                converter.fromJsonList(cursorQuery.getString(columnIndexOfMarks)),
                                cursorQuery.getLong(columnIndexOfCreationTime)
                        ));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    queryStatementAcquire.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllProfiles(Continuation<? super List<Profile>> continuation) {
        v_2 queryStatementAcquire = v_2.g("SELECT * FROM accounts orders order by creationTime desc", 0);
        CancellationSignal createCancellationSignal = G0.b_2.a();
        return f_2.a(database, false, createCancellationSignal, new Callable<List<Profile>>() {
            @Override
            public List<Profile> call() {
                Cursor cursorQuery = G0.b_2.c(database, queryStatementAcquire, false, null);
                try {
                    int columnIndexOfId = G0.a_2.e(cursorQuery, "id");
                    int columnIndexOfSuccess = G0.a_2.e(cursorQuery, "success");
                    int columnIndexOfCustomerId = G0.a_2.e(cursorQuery, "customerId");
                    int columnIndexOfParentNumber = G0.a_2.e(cursorQuery, "parentNumber");
                    int columnIndexOfLastName = G0.a_2.e(cursorQuery, "lastName");
                    int columnIndexOfFirstName = G0.a_2.e(cursorQuery, "firstName");
                    int columnIndexOfPatronymic = G0.a_2.e(cursorQuery, "patronymic");
                    int columnIndexOfUserType = G0.a_2.e(cursorQuery, "userType");
                    int columnIndexOfDocumentsAccess = G0.a_2.e(cursorQuery, "documentsAccess");
                    int columnIndexOfScanAccess = G0.a_2.e(cursorQuery, "scanAccess");
                    int columnIndexOfMessage = G0.a_2.e(cursorQuery, "message");
                    int columnIndexOfLogin = G0.a_2.e(cursorQuery, "login");
                    int columnIndexOfPassword = G0.a_2.e(cursorQuery, "password");
                    int columnIndexOfIsCurrent = G0.a_2.e(cursorQuery, "isCurrent");
                    int columnIndexOfCreationTime = G0.a_2.e(cursorQuery, "creationTime");

                    int columnIndexOfSipNumber = G0.a_2.e(cursorQuery, "sipnumber");
                    int columnIndexOfSipLastName = G0.a_2.e(cursorQuery, "siplastName");
                    int columnIndexOfSipFirstName = G0.a_2.e(cursorQuery, "sipfirstName");
                    int columnIndexOfSipPatronymic = G0.a_2.e(cursorQuery, "sippatronymic");
                    int columnIndexOfSipName = G0.a_2.e(cursorQuery, "sipsipName");
                    int columnIndexOfSipCaption = G0.a_2.e(cursorQuery, "sipsipCaption");

                    ArrayList arrayList = new ArrayList(cursorQuery.getCount());
                    while (cursorQuery.moveToNext()) {
                        long id = cursorQuery.getLong(columnIndexOfId);
                        boolean success = cursorQuery.getInt(columnIndexOfSuccess) != 0;
                        String customerId = cursorQuery.getString(columnIndexOfCustomerId);
                        String parentNumber = cursorQuery.isNull(columnIndexOfParentNumber) ? null : cursorQuery.getString(columnIndexOfParentNumber);
                        String lastName = cursorQuery.isNull(columnIndexOfLastName) ? null : cursorQuery.getString(columnIndexOfLastName);
                        String firstName = cursorQuery.isNull(columnIndexOfFirstName) ? null : cursorQuery.getString(columnIndexOfFirstName);
                        String patronymic = cursorQuery.isNull(columnIndexOfPatronymic) ? null : cursorQuery.getString(columnIndexOfPatronymic);
                        String userType = cursorQuery.getString(columnIndexOfUserType);
                        boolean documentsAccess = cursorQuery.getInt(columnIndexOfDocumentsAccess) != 0;
                        boolean scanAccess = cursorQuery.getInt(columnIndexOfScanAccess) != 0;
                        String message = cursorQuery.getString(columnIndexOfMessage);
                        String login = cursorQuery.getString(columnIndexOfLogin);
                        String password = cursorQuery.getString(columnIndexOfPassword);
                        boolean isCurrent = cursorQuery.getInt(columnIndexOfIsCurrent) != 0;
                        long creationTime = cursorQuery.getLong(columnIndexOfCreationTime);

                        // The embedded SipInfo is null only when all of its columns are null
                        SipInfo sipInfo = null;
                        if (!cursorQuery.isNull(columnIndexOfSipNumber) || !cursorQuery.isNull(columnIndexOfSipLastName) || !cursorQuery.isNull(columnIndexOfSipFirstName) || !cursorQuery.isNull(columnIndexOfSipPatronymic) || !cursorQuery.isNull(columnIndexOfSipName) || !cursorQuery.isNull(columnIndexOfSipCaption)) {
                            String sipNumber = cursorQuery.isNull(columnIndexOfSipNumber) ? null : cursorQuery.getString(columnIndexOfSipNumber);
                            String siplastName = cursorQuery.getString(columnIndexOfSipLastName);
                            String sipfirstName = cursorQuery.getString(columnIndexOfSipFirstName);
                            String sippatronymic = cursorQuery.getString(columnIndexOfSipPatronymic);
                            String sipsipName = cursorQuery.getString(columnIndexOfSipName);
                            String sipsipCaption = cursorQuery.getString(columnIndexOfSipCaption);
                            sipInfo = new SipInfo(sipNumber, siplastName, sipfirstName, sippatronymic, sipsipName, sipsipCaption);
                        }
                        arrayList.add(new Profile(id, success, customerId, parentNumber, lastName, firstName, patronymic, userType, sipInfo, documentsAccess, scanAccess, message, login, password, isCurrent, creationTime));
                    }
                    return arrayList;
                } finally {
                    cursorQuery.close();
                    queryStatementAcquire.n();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllProfiles(Continuation<? super Unit> continuation) {
        return f_2.b(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                I0.k_2 sqliteStatementAcquire = deleteAllProfilesStatement.b();
                try {
                    database.e();
                    try {
                        sqliteStatementAcquire.G();
                        database.B();
                        return Unit.INSTANCE;
                    } finally {
                        database.i();
                    }
                } finally {
                    deleteAllProfilesStatement.h(sqliteStatementAcquire);
                }
            }
        }, continuation);
    }

    @Override
    public Object getCurrentProfile(Continuation<? super Profile> continuation) {
        v_2 queryStatementAcquire = v_2.g("SELECT * FROM accounts WHERE isCurrent LIMIT 1", 0);
        CancellationSignal createCancellationSignal = G0.b_2.a();
        return f_2.a(database, false, createCancellationSignal, new Callable<Profile>() {

            @Override
            public Profile call() {
                Cursor cursorQuery = G0.b_2.c(database, queryStatementAcquire, false, null);
                try {
                    int columnIndexOfId = G0.a_2.e(cursorQuery, "id");
                    int columnIndexOfSuccess = G0.a_2.e(cursorQuery, "success");
                    int columnIndexOfCustomerId = G0.a_2.e(cursorQuery, "customerId");
                    int columnIndexOfParentNumber = G0.a_2.e(cursorQuery, "parentNumber");
                    int columnIndexOfLastName = G0.a_2.e(cursorQuery, "lastName");
                    int columnIndexOfFirstName = G0.a_2.e(cursorQuery, "firstName");
                    int columnIndexOfPatronymic = G0.a_2.e(cursorQuery, "patronymic");
                    int columnIndexOfUserType = G0.a_2.e(cursorQuery, "userType");
                    int columnIndexOfDocumentsAccess = G0.a_2.e(cursorQuery, "documentsAccess");
                    int columnIndexOfScanAccess = G0.a_2.e(cursorQuery, "scanAccess");
                    int columnIndexOfMessage = G0.a_2.e(cursorQuery, "message");
                    int columnIndexOfLogin = G0.a_2.e(cursorQuery, "login");
                    int columnIndexOfPassword = G0.a_2.e(cursorQuery, "password");
                    int columnIndexOfIsCurrent = G0.a_2.e(cursorQuery, "isCurrent");
                    int columnIndexOfCreationTime = G0.a_2.e(cursorQuery, "creationTime");

                    int columnIndexOfSipNumber = G0.a_2.e(cursorQuery, "sipnumber");
                    int columnIndexOfSipLastName = G0.a_2.e(cursorQuery, "siplastName");
                    int columnIndexOfSipFirstName = G0.a_2.e(cursorQuery, "sipfirstName");
                    int columnIndexOfSipPatronymic = G0.a_2.e(cursorQuery, "sippatronymic");
                    int columnIndexOfSipName = G0.a_2.e(cursorQuery, "sipsipName");
                    int columnIndexOfSipCaption = G0.a_2.e(cursorQuery, "sipsipCaption");

                    Profile profile = null;
                    if (cursorQuery.moveToFirst()) {
                        long id = cursorQuery.getLong(columnIndexOfId);
                        boolean success = cursorQuery.getInt(columnIndexOfSuccess) != 0;
                        String customerId = cursorQuery.getString(columnIndexOfCustomerId);
                        String parentNumber = cursorQuery.isNull(columnIndexOfParentNumber) ? null : cursorQuery.getString(columnIndexOfParentNumber);
                        String lastName = cursorQuery.isNull(columnIndexOfLastName) ? null : cursorQuery.getString(columnIndexOfLastName);
                        String firstName = cursorQuery.isNull(columnIndexOfFirstName) ? null : cursorQuery.getString(columnIndexOfFirstName);
                        String patronymic = cursorQuery.isNull(columnIndexOfPatronymic) ? null : cursorQuery.getString(columnIndexOfPatronymic);
                        String userType = cursorQuery.getString(columnIndexOfUserType);
                        boolean documentsAccess = cursorQuery.getInt(columnIndexOfDocumentsAccess) != 0;
                        boolean scanAccess = cursorQuery.getInt(columnIndexOfScanAccess) != 0;
                        String message = cursorQuery.getString(columnIndexOfMessage);
                        String login = cursorQuery.getString(columnIndexOfLogin);
                        String password = cursorQuery.getString(columnIndexOfPassword);
                        boolean isCurrent = cursorQuery.getInt(columnIndexOfIsCurrent) != 0;
                        long creationTime = cursorQuery.getLong(columnIndexOfCreationTime);

                        // The embedded SipInfo is null only when all of its columns are null
                        SipInfo sipInfo = null;
                        if (!cursorQuery.isNull(columnIndexOfSipNumber) || !cursorQuery.isNull(columnIndexOfSipLastName) || !cursorQuery.isNull(columnIndexOfSipFirstName) || !cursorQuery.isNull(columnIndexOfSipPatronymic) || !cursorQuery.isNull(columnIndexOfSipName) || !cursorQuery.isNull(columnIndexOfSipCaption)) {
                            String sipNumber = cursorQuery.isNull(columnIndexOfSipNumber) ? null : cursorQuery.getString(columnIndexOfSipNumber);
                            String siplastName = cursorQuery.getString(columnIndexOfSipLastName);
                            String sipfirstName = cursorQuery.getString(columnIndexOfSipFirstName);
                            String sippatronymic = cursorQuery.getString(columnIndexOfSipPatronymic);
                            String sipsipName = cursorQuery.getString(columnIndexOfSipName);
                            String sipsipCaption = cursorQuery.getString(columnIndexOfSipCaption);
                            sipInfo = new SipInfo(sipNumber, siplastName, sipfirstName, sippatronymic, sipsipName, sipsipCaption);
                        }
                        profile = new Profile(id, success, customerId, parentNumber, lastName, firstName, patronymic, userType, sipInfo, documentsAccess, scanAccess, message, login, password, isCurrent, creationTime);
                    }
                    return profile;
                } finally {
                    cursorQuery.close();
                    queryStatementAcquire.n();
                }
            }
        }, continuation);
    }

    public static List emptyList() {
        return Collections.emptyList();
    }

}
