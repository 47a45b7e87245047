/*
 * Stores orders and account profiles in two SQLite tables through Room, implementing ScannerDao
 * with suspend-style methods that take a Continuation and return Object. The constructor builds
 * one insertion, update or deletion adapter per entity, plus two shared whole-table delete
 * statements. Each write method runs a single adapter call or statement inside a transaction
 * through CoroutinesRoom.execute. Reads acquire a pooled query, walk the cursor to rebuild Order
 * or Profile objects, and release the cursor and query in finally blocks. An order's marks list is
 * stored as JSON text through the shared converter, and a profile's optional SipInfo is flattened
 * into six sip-prefixed columns that are all NULL when it is absent.
 */
package app.dao;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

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

/**
 * Every bind and every read below ties a column to a fixed position, so the SQL column lists, the
 * bind indexes and the constructor argument orders must change together. The class-level
 * suppression covers the raw adapter and ArrayList types used throughout.
 */
@SuppressWarnings("unchecked")
public final class OrderProfileDaoImpl implements ScannerDao {
    /**
     * Shared by all adapters, statements and execute calls; every transaction below begins and
     * ends on this database.
     */
    private final RoomDatabase database;
    /**
     * Each adapter gets its SQL from createQuery and rebinds it per entity, so one instance serves
     * every call to its method.
     */
    private final EntityInsertionAdapter insertOrderAdapter;
    private final EntityInsertionAdapter insertProfileAdapter;
    /**
     * Delete adapters bind only the id, while update adapters bind every column and then the id
     * again for the WHERE clause.
     */
    private final EntityDeletionOrUpdateAdapter deleteOrderAdapter;
    private final EntityDeletionOrUpdateAdapter deleteProfileAdapter;
    private final EntityDeletionOrUpdateAdapter updateOrderAdapter;
    private final EntityDeletionOrUpdateAdapter updateProfileAdapter;
    /**
     * Parameterless whole-table deletes; acquire and release let repeated calls reuse one prepared
     * statement.
     */
    private final SharedSQLiteStatement deleteAllOrdersStatement;
    private final SharedSQLiteStatement deleteAllProfilesStatement;
    /**
     * Used both when writing marks to the orders table and when reading them back, so both
     * directions share one JSON format.
     */
    private final ListJsonConverter converter = new ListJsonConverter();

    /**
     * Nothing runs against the database here: createQuery only supplies SQL text, and each
     * statement is prepared later, when its adapter or shared statement is first used.
     */
    public OrderProfileDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertOrderAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // nullif turns a bound id of 0 into NULL, so an unsaved Order with id 0 does not
                // store 0 as its key; for an integer primary key, SQLite then assigns the next row
                // id. OR ABORT makes a key or constraint clash throw, which leaves
                // setTransactionSuccessful unreached in insertOrder and rolls the insert back.
                return "INSERT OR ABORT INTO `orders` (`id`,`externalDocNum`,`externalDocDate`,`correctedDate`,`marks`,`creationTime`) VALUES (nullif(?, 0),?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                // Room passes entities as Object; the cast routes to the typed overload and throws
                // ClassCastException for anything other than an Order.
                bind(sqliteStatement, (Order) entity);
            }

            // Indexes 1 to 6 follow the column list in createQuery: id, externalDocNum,
            // externalDocDate, correctedDate, marks, creationTime.
            protected void bind(SupportSQLiteStatement sqliteStatement, Order entity) {
                sqliteStatement.bindLong(1, entity.getId());
                sqliteStatement.bindString(2, entity.getExternalDocNum());
                sqliteStatement.bindString(3, entity.getExternalDocDate());
                sqliteStatement.bindString(4, entity.getCorrectedDate());
                // The marks list becomes one JSON text value, which getAllOrders parses back
                // through fromJsonList.
                sqliteStatement.bindString(5, converter.toJsonString(entity.getMarks()));
                sqliteStatement.bindLong(6, entity.getCreationTime());
            }
        };
        this.insertProfileAdapter = new EntityInsertionAdapter(database) {
            @Override
            protected String createQuery() {
                // Twenty-one placeholders are bound in order by the overload below; the last six
                // hold the flattened SipInfo fields.
                return "INSERT OR ABORT INTO `accounts` (`id`,`success`,`customerId`,`parentNumber`,`lastName`,`firstName`,`patronymic`,`userType`,`documentsAccess`,`scanAccess`,`message`,`login`,`password`,`isCurrent`,`creationTime`,`sipnumber`,`siplastName`,`sipfirstName`,`sippatronymic`,`sipsipName`,`sipsipCaption`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            // Booleans are written as 1 or 0, and getAllProfiles and getCurrentProfile read them
            // back with nonzero meaning true.
            protected void bind(SupportSQLiteStatement sqliteStatement, Profile profile) {
                sqliteStatement.bindLong(1, profile.getId());
                sqliteStatement.bindLong(2, profile.getSuccess() ? 1 : 0);
                sqliteStatement.bindString(3, profile.getCustomerId());

                // The four name-like columns 4 to 7 take SQL NULL when their getter returns null,
                // and the readers turn them back into null through cursor.isNull.
                if (profile.getParentNumber() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, profile.getParentNumber());
                }

                if (profile.getLastName() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, profile.getLastName());
                }

                if (profile.getFirstName() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, profile.getFirstName());
                }

                if (profile.getPatronymic() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, profile.getPatronymic());
                }
                sqliteStatement.bindString(8, profile.getUserType());
                sqliteStatement.bindLong(9, profile.getDocumentsAccess() ? 1 : 0);
                sqliteStatement.bindLong(10, profile.getScanAccess() ? 1 : 0);
                sqliteStatement.bindString(11, profile.getMessage());
                sqliteStatement.bindString(12, profile.getLogin());
                sqliteStatement.bindString(13, profile.getPassword());
                sqliteStatement.bindLong(14, profile.isCurrent() ? 1 : 0);
                sqliteStatement.bindLong(15, profile.getCreationTime());


                // An absent SipInfo becomes six NULL columns, and the readers build no SipInfo
                // when all six are NULL, so a null SipInfo comes back as null.
                SipInfo sipInfo = profile.getSipInfo();
                if (sipInfo != null) {
                    if (sipInfo.getNumber() == null) {
                        sqliteStatement.bindNull(16);
                    } else {
                        sqliteStatement.bindString(16, sipInfo.getNumber());
                    }

                    sqliteStatement.bindString(17, sipInfo.getLastName());
                    sqliteStatement.bindString(18, sipInfo.getFirstName());
                    sqliteStatement.bindString(19, sipInfo.getPatronymic());
                    sqliteStatement.bindString(20, sipInfo.getSipName());
                    sqliteStatement.bindString(21, sipInfo.getSipCaption());
                } else {
                    sqliteStatement.bindNull(16);
                    sqliteStatement.bindNull(17);
                    sqliteStatement.bindNull(18);
                    sqliteStatement.bindNull(19);
                    sqliteStatement.bindNull(20);
                    sqliteStatement.bindNull(21);
                }
            }
        };
        this.deleteOrderAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Only the id is bound, so deletion matches by key and the other fields of the
                // passed Order play no part.
                return "DELETE FROM `orders` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                bind(sqliteStatement, (Order) entity);
            }

            protected void bind(SupportSQLiteStatement sqliteStatement, Order entity) {
                sqliteStatement.bindLong(1, entity.getId());
            }
        };
        this.deleteProfileAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // Matches by id alone, exactly like the order delete.
                return "DELETE FROM `accounts` WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            protected void bind(SupportSQLiteStatement sqliteStatement, Profile profile) {
                sqliteStatement.bindLong(1, profile.getId());
            }
        };
        this.updateOrderAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The seventh placeholder is the WHERE id. The SET writes that same id back, so
                // the row keeps its key while every other column is overwritten from the Order. An
                // id with no row matches nothing and changes nothing.
                return "UPDATE OR ABORT `orders` SET `id` = ?,`externalDocNum` = ?,`externalDocDate` = ?,`correctedDate` = ?,`marks` = ?,`creationTime` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                bind(sqliteStatement, (Order) entity);
            }

            protected void bind(SupportSQLiteStatement sqliteStatement, Order entity) {
                sqliteStatement.bindLong(1, entity.getId());
                sqliteStatement.bindString(2, entity.getExternalDocNum());
                sqliteStatement.bindString(3, entity.getExternalDocDate());
                sqliteStatement.bindString(4, entity.getCorrectedDate());
                sqliteStatement.bindString(5, converter.toJsonString(entity.getMarks()));
                sqliteStatement.bindLong(6, entity.getCreationTime());
                // Binds the WHERE clause with the same id written at index 1.
                sqliteStatement.bindLong(7, entity.getId());
            }
        };
        this.updateProfileAdapter = new EntityDeletionOrUpdateAdapter(database) {
            @Override
            protected String createQuery() {
                // The same twenty-one SET columns, in the same order as the insert, plus a
                // twenty-second placeholder for the WHERE id.
                return "UPDATE OR ABORT `accounts` SET `id` = ?,`success` = ?,`customerId` = ?,`parentNumber` = ?,`lastName` = ?,`firstName` = ?,`patronymic` = ?,`userType` = ?,`documentsAccess` = ?,`scanAccess` = ?,`message` = ?,`login` = ?,`password` = ?,`isCurrent` = ?,`creationTime` = ?,`sipnumber` = ?,`siplastName` = ?,`sipfirstName` = ?,`sippatronymic` = ?,`sipsipName` = ?,`sipsipCaption` = ? WHERE `id` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement sqliteStatement, Object entity) {
                bind(sqliteStatement, (Profile) entity);
            }

            // Indexes 1 to 21 mirror the insert adapter's bind exactly, so a column added to one
            // must be added to the other at the same position.
            protected void bind(SupportSQLiteStatement sqliteStatement, Profile profile) {
                sqliteStatement.bindLong(1, profile.getId());
                sqliteStatement.bindLong(2, profile.getSuccess() ? 1 : 0);
                sqliteStatement.bindString(3, profile.getCustomerId());

                if (profile.getParentNumber() == null) {
                    sqliteStatement.bindNull(4);
                } else {
                    sqliteStatement.bindString(4, profile.getParentNumber());
                }

                if (profile.getLastName() == null) {
                    sqliteStatement.bindNull(5);
                } else {
                    sqliteStatement.bindString(5, profile.getLastName());
                }

                if (profile.getFirstName() == null) {
                    sqliteStatement.bindNull(6);
                } else {
                    sqliteStatement.bindString(6, profile.getFirstName());
                }

                if (profile.getPatronymic() == null) {
                    sqliteStatement.bindNull(7);
                } else {
                    sqliteStatement.bindString(7, profile.getPatronymic());
                }
                sqliteStatement.bindString(8, profile.getUserType());
                sqliteStatement.bindLong(9, profile.getDocumentsAccess() ? 1 : 0);
                sqliteStatement.bindLong(10, profile.getScanAccess() ? 1 : 0);
                sqliteStatement.bindString(11, profile.getMessage());
                sqliteStatement.bindString(12, profile.getLogin());
                sqliteStatement.bindString(13, profile.getPassword());
                sqliteStatement.bindLong(14, profile.isCurrent() ? 1 : 0);
                sqliteStatement.bindLong(15, profile.getCreationTime());

                SipInfo sipInfo = profile.getSipInfo();
                if (sipInfo != null) {
                    if (sipInfo.getNumber() == null) {
                        sqliteStatement.bindNull(16);
                    } else {
                        sqliteStatement.bindString(16, sipInfo.getNumber());
                    }

                    sqliteStatement.bindString(17, sipInfo.getLastName());
                    sqliteStatement.bindString(18, sipInfo.getFirstName());
                    sqliteStatement.bindString(19, sipInfo.getPatronymic());
                    sqliteStatement.bindString(20, sipInfo.getSipName());
                    sqliteStatement.bindString(21, sipInfo.getSipCaption());
                } else {
                    sqliteStatement.bindNull(16);
                    sqliteStatement.bindNull(17);
                    sqliteStatement.bindNull(18);
                    sqliteStatement.bindNull(19);
                    sqliteStatement.bindNull(20);
                    sqliteStatement.bindNull(21);
                }

                // Index 22 belongs to the WHERE clause; a Profile whose id has no row updates
                // nothing.
                sqliteStatement.bindLong(22, profile.getId());
            }
        };
        this.deleteAllOrdersStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // There is no WHERE clause, so every order row is removed.
                return "DELETE FROM orders";
            }
        };
        this.deleteAllProfilesStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                // Removes every row of accounts, including any marked current.
                return "DELETE FROM accounts";
            }
        };
    }

    @Override
    public Object insertOrder(final Order order, Continuation<? super Unit> continuation) {
        // true asks CoroutinesRoom to run the callable in a transaction context, and the explicit
        // begin and end below nest within it. The returned Object is the suspend result handed
        // back through the continuation.
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // setTransactionSuccessful runs only after the insert returns. If the insert
                // throws, the transaction stays unmarked and endTransaction in finally rolls it
                // back.
                database.beginTransaction();
                try {
                    insertOrderAdapter.insert(order);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object insertProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // As in insertOrder, a clash under OR ABORT throws and the finally block rolls
                    // back.
                    insertProfileAdapter.insert(profile);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    /**
     * Takes a whole list, so a batch of orders is removed in one transaction instead of one
     * transaction per order.
     */
    @Override
    public Object deleteOrders(List<Order> list, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // handleMultiple runs the delete once per Order, in list order, within this
                    // one transaction. Either all deletions commit or, if one throws, none do. An
                    // empty list runs no statement and still commits.
                    deleteOrderAdapter.handleMultiple(list);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The count of deleted rows is discarded, so a profile whose id has no row
                    // completes without error.
                    deleteProfileAdapter.handle(profile);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateOrder(final Order order, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // The count of updated rows is not returned to the caller, so a missing row
                    // passes silently.
                    updateOrderAdapter.handle(order);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object updateProfile(final Profile profile, Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                database.beginTransaction();
                try {
                    // As in updateOrder, the affected-row count is dropped.
                    updateProfileAdapter.handle(profile);
                    database.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    database.endTransaction();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllOrders(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // The statement is acquired before the transaction and released in the outer
                // finally, so it is handed back even when beginTransaction or the delete throws.
                SupportSQLiteStatement statement = deleteAllOrdersStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        // Runs the parameterless DELETE; the count of deleted rows is ignored.
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllOrdersStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllOrders(Continuation<? super List<Order>> continuation) {
        // A pooled query with zero arguments, released in the callable's finally after the cursor
        // closes. Rows come newest first by creationTime.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM orders order by creationTime desc", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        // false means this read needs no transaction; the cancellation signal goes to
        // CoroutinesRoom so the call can end along with its coroutine.
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Order>>() {
            @Override
            public List<Order> call() {
                // false skips copying the cursor into memory first; the cursor is read directly
                // and closed below.
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Indexes are looked up once by name before the loop. getColumnIndexOrThrow
                    // throws if a column is missing, so a renamed column fails here instead of
                    // reading the wrong data.
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfExternalDocNum = CursorUtil.getColumnIndexOrThrow(cursor, "externalDocNum");
                    int columnIndexOfExternalDocDate = CursorUtil.getColumnIndexOrThrow(cursor, "externalDocDate");
                    int columnIndexOfCorrectedDate = CursorUtil.getColumnIndexOrThrow(cursor, "correctedDate");
                    int columnIndexOfMarks = CursorUtil.getColumnIndexOrThrow(cursor, "marks");
                    int columnIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");
                    // Sized to the row count so the list never grows; an empty table yields an
                    // empty list, not null.
                    ArrayList orders = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        // Arguments follow the Order constructor; marks goes back through the same
                        // converter that wrote it.
                        orders.add(new Order(
                                cursor.getLong(columnIndexOfId),
                                cursor.getString(columnIndexOfExternalDocNum),
                                cursor.getString(columnIndexOfExternalDocDate),
                                cursor.getString(columnIndexOfCorrectedDate),
                                converter.fromJsonList(cursor.getString(columnIndexOfMarks)),
                                cursor.getLong(columnIndexOfCreationTime)
                        ));
                    }
                    return orders;
                } finally {
                    // The cursor is closed first, then the pooled query is released, even when
                    // building an Order throws.
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object getAllProfiles(Continuation<? super List<Profile>> continuation) {
        // Reads every account, newest first; the word after accounts acts as a table alias, so the
        // rows still come from accounts.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM accounts orders order by creationTime desc", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<List<Profile>>() {
            @Override
            public List<Profile> call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // These lookups and the row decoding below repeat those in getCurrentProfile,
                    // so a schema change must be mirrored in both.
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "success");
                    int columnIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
                    int columnIndexOfParentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "parentNumber");
                    int columnIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int columnIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int columnIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic");
                    int columnIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int columnIndexOfDocumentsAccess = CursorUtil.getColumnIndexOrThrow(cursor, "documentsAccess");
                    int columnIndexOfScanAccess = CursorUtil.getColumnIndexOrThrow(cursor, "scanAccess");
                    int columnIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int columnIndexOfLogin = CursorUtil.getColumnIndexOrThrow(cursor, "login");
                    int columnIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    int columnIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");

                    int columnIndexOfSipNumber = CursorUtil.getColumnIndexOrThrow(cursor, "sipnumber");
                    int columnIndexOfSipLastName = CursorUtil.getColumnIndexOrThrow(cursor, "siplastName");
                    int columnIndexOfSipFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "sipfirstName");
                    int columnIndexOfSipPatronymic = CursorUtil.getColumnIndexOrThrow(cursor, "sippatronymic");
                    int columnIndexOfSipName = CursorUtil.getColumnIndexOrThrow(cursor, "sipsipName");
                    int columnIndexOfSipCaption = CursorUtil.getColumnIndexOrThrow(cursor, "sipsipCaption");

                    ArrayList profiles = new ArrayList(cursor.getCount());
                    while (cursor.moveToNext()) {
                        long id = cursor.getLong(columnIndexOfId);
                        // The adapters store this as 1 or 0; any nonzero value reads as true.
                        boolean success = cursor.getInt(columnIndexOfSuccess) != 0;
                        String customerId = cursor.getString(columnIndexOfCustomerId);
                        // Only the four nullable name columns are guarded with isNull, matching
                        // the four null checks in the insert and update binds.
                        String parentNumber = cursor.isNull(columnIndexOfParentNumber) ? null : cursor.getString(columnIndexOfParentNumber);
                        String lastName = cursor.isNull(columnIndexOfLastName) ? null : cursor.getString(columnIndexOfLastName);
                        String firstName = cursor.isNull(columnIndexOfFirstName) ? null : cursor.getString(columnIndexOfFirstName);
                        String patronymic = cursor.isNull(columnIndexOfPatronymic) ? null : cursor.getString(columnIndexOfPatronymic);
                        String userType = cursor.getString(columnIndexOfUserType);
                        boolean documentsAccess = cursor.getInt(columnIndexOfDocumentsAccess) != 0;
                        boolean scanAccess = cursor.getInt(columnIndexOfScanAccess) != 0;
                        String message = cursor.getString(columnIndexOfMessage);
                        String login = cursor.getString(columnIndexOfLogin);
                        String password = cursor.getString(columnIndexOfPassword);
                        boolean isCurrent = cursor.getInt(columnIndexOfIsCurrent) != 0;
                        long creationTime = cursor.getLong(columnIndexOfCreationTime);

                        // The embedded SipInfo is null only when all of its columns are null
                        SipInfo sipInfo = null;
                        // A SipInfo is built when at least one of its six columns is non-NULL. For
                        // example, a row with sipnumber NULL but siplastName set yields a SipInfo
                        // whose number is null, while a row with all six NULL yields a null
                        // SipInfo.
                        if (!cursor.isNull(columnIndexOfSipNumber) || !cursor.isNull(columnIndexOfSipLastName) || !cursor.isNull(columnIndexOfSipFirstName) || !cursor.isNull(columnIndexOfSipPatronymic) || !cursor.isNull(columnIndexOfSipName) || !cursor.isNull(columnIndexOfSipCaption)) {
                            String sipNumber = cursor.isNull(columnIndexOfSipNumber) ? null : cursor.getString(columnIndexOfSipNumber);
                            String siplastName = cursor.getString(columnIndexOfSipLastName);
                            String sipfirstName = cursor.getString(columnIndexOfSipFirstName);
                            String sippatronymic = cursor.getString(columnIndexOfSipPatronymic);
                            String sipsipName = cursor.getString(columnIndexOfSipName);
                            String sipsipCaption = cursor.getString(columnIndexOfSipCaption);
                            sipInfo = new SipInfo(sipNumber, siplastName, sipfirstName, sippatronymic, sipsipName, sipsipCaption);
                        }
                        // Argument order differs from column order: sipInfo comes right after
                        // userType, ahead of documentsAccess. Any reordering must follow the
                        // Profile constructor, not the table.
                        profiles.add(new Profile(id, success, customerId, parentNumber, lastName, firstName, patronymic, userType, sipInfo, documentsAccess, scanAccess, message, login, password, isCurrent, creationTime));
                    }
                    // Rows are in descending creationTime order; an empty table gives an empty
                    // list.
                    return profiles;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    @Override
    public Object deleteAllProfiles(Continuation<? super Unit> continuation) {
        return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
            @Override
            public Unit call() {
                // Uses the same acquire, transaction and release pattern as deleteAllOrders.
                SupportSQLiteStatement statement = deleteAllProfilesStatement.acquire();
                try {
                    database.beginTransaction();
                    try {
                        statement.executeUpdateDelete();
                        database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        database.endTransaction();
                    }
                } finally {
                    deleteAllProfilesStatement.release(statement);
                }
            }
        }, continuation);
    }

    @Override
    public Object getCurrentProfile(Continuation<? super Profile> continuation) {
        // isCurrent is stored as 1 or 0, so the bare WHERE keeps rows where it is nonzero. With no
        // ORDER BY, LIMIT 1 does not fix which row comes back if several are marked current.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM accounts WHERE isCurrent LIMIT 1", 0);
        CancellationSignal cancellationSignal = DBUtil.createCancellationSignal();
        return CoroutinesRoom.execute(database, false, cancellationSignal, new Callable<Profile>() {

            @Override
            public Profile call() {
                Cursor cursor = DBUtil.query(database, query, false, null);
                try {
                    // Same name-based lookups as getAllProfiles; the sip-prefixed names are the
                    // flattened SipInfo columns.
                    int columnIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int columnIndexOfSuccess = CursorUtil.getColumnIndexOrThrow(cursor, "success");
                    int columnIndexOfCustomerId = CursorUtil.getColumnIndexOrThrow(cursor, "customerId");
                    int columnIndexOfParentNumber = CursorUtil.getColumnIndexOrThrow(cursor, "parentNumber");
                    int columnIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
                    int columnIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
                    int columnIndexOfPatronymic = CursorUtil.getColumnIndexOrThrow(cursor, "patronymic");
                    int columnIndexOfUserType = CursorUtil.getColumnIndexOrThrow(cursor, "userType");
                    int columnIndexOfDocumentsAccess = CursorUtil.getColumnIndexOrThrow(cursor, "documentsAccess");
                    int columnIndexOfScanAccess = CursorUtil.getColumnIndexOrThrow(cursor, "scanAccess");
                    int columnIndexOfMessage = CursorUtil.getColumnIndexOrThrow(cursor, "message");
                    int columnIndexOfLogin = CursorUtil.getColumnIndexOrThrow(cursor, "login");
                    int columnIndexOfPassword = CursorUtil.getColumnIndexOrThrow(cursor, "password");
                    int columnIndexOfIsCurrent = CursorUtil.getColumnIndexOrThrow(cursor, "isCurrent");
                    int columnIndexOfCreationTime = CursorUtil.getColumnIndexOrThrow(cursor, "creationTime");

                    int columnIndexOfSipNumber = CursorUtil.getColumnIndexOrThrow(cursor, "sipnumber");
                    int columnIndexOfSipLastName = CursorUtil.getColumnIndexOrThrow(cursor, "siplastName");
                    int columnIndexOfSipFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "sipfirstName");
                    int columnIndexOfSipPatronymic = CursorUtil.getColumnIndexOrThrow(cursor, "sippatronymic");
                    int columnIndexOfSipName = CursorUtil.getColumnIndexOrThrow(cursor, "sipsipName");
                    int columnIndexOfSipCaption = CursorUtil.getColumnIndexOrThrow(cursor, "sipsipCaption");

                    Profile profile = null;
                    // moveToFirst is false on an empty result, which leaves profile null.
                    if (cursor.moveToFirst()) {
                        long id = cursor.getLong(columnIndexOfId);
                        boolean success = cursor.getInt(columnIndexOfSuccess) != 0;
                        String customerId = cursor.getString(columnIndexOfCustomerId);
                        String parentNumber = cursor.isNull(columnIndexOfParentNumber) ? null : cursor.getString(columnIndexOfParentNumber);
                        String lastName = cursor.isNull(columnIndexOfLastName) ? null : cursor.getString(columnIndexOfLastName);
                        String firstName = cursor.isNull(columnIndexOfFirstName) ? null : cursor.getString(columnIndexOfFirstName);
                        String patronymic = cursor.isNull(columnIndexOfPatronymic) ? null : cursor.getString(columnIndexOfPatronymic);
                        String userType = cursor.getString(columnIndexOfUserType);
                        boolean documentsAccess = cursor.getInt(columnIndexOfDocumentsAccess) != 0;
                        boolean scanAccess = cursor.getInt(columnIndexOfScanAccess) != 0;
                        String message = cursor.getString(columnIndexOfMessage);
                        String login = cursor.getString(columnIndexOfLogin);
                        String password = cursor.getString(columnIndexOfPassword);
                        boolean isCurrent = cursor.getInt(columnIndexOfIsCurrent) != 0;
                        long creationTime = cursor.getLong(columnIndexOfCreationTime);

                        // The embedded SipInfo is null only when all of its columns are null
                        SipInfo sipInfo = null;
                        // Same rule as in getAllProfiles: any non-NULL sip column produces a
                        // SipInfo.
                        if (!cursor.isNull(columnIndexOfSipNumber) || !cursor.isNull(columnIndexOfSipLastName) || !cursor.isNull(columnIndexOfSipFirstName) || !cursor.isNull(columnIndexOfSipPatronymic) || !cursor.isNull(columnIndexOfSipName) || !cursor.isNull(columnIndexOfSipCaption)) {
                            String sipNumber = cursor.isNull(columnIndexOfSipNumber) ? null : cursor.getString(columnIndexOfSipNumber);
                            String siplastName = cursor.getString(columnIndexOfSipLastName);
                            String sipfirstName = cursor.getString(columnIndexOfSipFirstName);
                            String sippatronymic = cursor.getString(columnIndexOfSipPatronymic);
                            String sipsipName = cursor.getString(columnIndexOfSipName);
                            String sipsipCaption = cursor.getString(columnIndexOfSipCaption);
                            sipInfo = new SipInfo(sipNumber, siplastName, sipfirstName, sippatronymic, sipsipName, sipsipCaption);
                        }
                        // Same argument order as in getAllProfiles, with sipInfo after userType.
                        profile = new Profile(id, success, customerId, parentNumber, lastName, firstName, patronymic, userType, sipInfo, documentsAccess, scanAccess, message, login, password, isCurrent, creationTime);
                    }
                    // Null when no account has isCurrent set, so callers must handle a missing
                    // current profile.
                    return profile;
                } finally {
                    cursor.close();
                    query.release();
                }
            }
        }, continuation);
    }

    /**
     * Reports no type converters; the JSON conversion for marks is done directly through the
     * converter field instead.
     */
    public static List getRequiredConverters() {
        return Collections.emptyList();
    }

}
