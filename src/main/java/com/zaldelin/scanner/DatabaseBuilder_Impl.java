/*
 * Defines the SQLite schema of two tables, `orders` and `accounts`, and plugs it into Room.
 * createOpenHelper builds a RoomOpenHelper whose delegate creates, drops and validates the tables
 * and passes lifecycle events on to any registered callbacks; the configured factory then wraps it
 * in the platform open helper. On open, the delegate stores the database and starts the
 * invalidation tracker, which watches both tables. clearAllTables empties both tables in one
 * transaction, then checkpoints and vacuums the file, while getScannerDao lazily builds one
 * OrderProfileDaoImpl that all callers share.
 */
package com.zaldelin.scanner;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.OrderProfileDaoImpl;
import app.dao.ScannerDao;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DatabaseBuilder_Impl extends DatabaseBuilder {
    /**
     * Set on first use by getScannerDao; volatile so a thread that reads a non-null value outside
     * the lock sees a fully built DAO.
     */
    private volatile ScannerDao scannerDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Schema version 2: RoomOpenHelper compares it with the file's stored version to choose
        // between creating the tables and migrating them.
        RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // The columns and NOT NULL flags here must match the expected map in
                // onValidateSchema exactly, or every later open of the file fails validation.
                db.execSQL("CREATE TABLE IF NOT EXISTS `orders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `externalDocNum` TEXT NOT NULL, `externalDocDate` TEXT NOT NULL, `correctedDate` TEXT NOT NULL, `marks` TEXT NOT NULL, `creationTime` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `accounts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `success` INTEGER NOT NULL, `customerId` TEXT NOT NULL, `parentNumber` TEXT, `lastName` TEXT, `firstName` TEXT, `patronymic` TEXT, `userType` TEXT NOT NULL, `documentsAccess` INTEGER NOT NULL, `scanAccess` INTEGER NOT NULL, `message` TEXT NOT NULL, `login` TEXT NOT NULL, `password` TEXT NOT NULL, `isCurrent` INTEGER NOT NULL, `creationTime` INTEGER NOT NULL, `sipnumber` TEXT, `siplastName` TEXT, `sipfirstName` TEXT, `sippatronymic` TEXT, `sipsipName` TEXT, `sipsipCaption` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // Keeps a single row at id 42, since INSERT OR REPLACE overwrites it; the stored
                // string equals the first hash passed to RoomOpenHelper below, so later opens can
                // tell whether the schema changed.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '2434a7857d33a67c1c44da56cb1a54bd')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                db.execSQL("DROP TABLE IF EXISTS `orders`");
                db.execSQL("DROP TABLE IF EXISTS `accounts`");
                // The callback list may be null when none were registered; each callback is told
                // only after both tables are gone.
                List callbacks = DatabaseBuilder_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onDestructiveMigration(db);
                    }
                }

            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Runs only for a newly created file, after createAllTables has built the tables.
                List callbacks = DatabaseBuilder_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onCreate(db);
                    }
                }

            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the handle and starts table tracking before user onOpen callbacks run, so
                // those callbacks see a database that is fully set up.
                DatabaseBuilder_Impl.this.mDatabase = db;
                DatabaseBuilder_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = DatabaseBuilder_Impl.this.mCallbacks;
                if (callbacks != null) {
                    Iterator iterator = callbacks.iterator();

                    while(iterator.hasNext()) {
                        ((RoomDatabase.Callback) iterator.next()).onOpen(db);
                    }
                }

            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Runs before any migration step touches the schema.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected layout of `orders`; each Column takes the name, the type affinity, the
                // not-null flag, the primary key position (1 for id, 0 for the rest), no default
                // value and a created-from marker.
                Map ordersColumns = new HashMap(6);
                ordersColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                ordersColumns.put("externalDocNum", new TableInfo.Column("externalDocNum", "TEXT", true, 0, null, 1));
                ordersColumns.put("externalDocDate", new TableInfo.Column("externalDocDate", "TEXT", true, 0, null, 1));
                ordersColumns.put("correctedDate", new TableInfo.Column("correctedDate", "TEXT", true, 0, null, 1));
                ordersColumns.put("marks", new TableInfo.Column("marks", "TEXT", true, 0, null, 1));
                ordersColumns.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
                Set ordersForeignKeys = new HashSet(0);
                Set ordersIndices = new HashSet(0);
                TableInfo ordersExpected = new TableInfo("orders", ordersColumns, ordersForeignKeys, ordersIndices);
                // Reads the real layout from the file; equals also compares foreign keys and
                // indices, which are expected empty. If `marks` were nullable on disk, the
                // not-null flags would differ and opening would fail.
                TableInfo ordersFound = TableInfo.read(db, "orders");
                if (!ordersExpected.equals(ordersFound)) {
                    // Returns on the first table that differs, so `accounts` is not checked when
                    // `orders` is wrong.
                    return new RoomOpenHelper.ValidationResult(false, "orders(com.zaldelin.scanner.models.contract.data.scanner.Order).\n Expected:\n" + ordersExpected + "\n Found:\n" + ordersFound);
                } else {
                    Map accountsColumns = new HashMap(21);
                    accountsColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    accountsColumns.put("success", new TableInfo.Column("success", "INTEGER", true, 0, null, 1));
                    accountsColumns.put("customerId", new TableInfo.Column("customerId", "TEXT", true, 0, null, 1));
                    // False here mirrors the missing NOT NULL on the nullable columns of the
                    // CREATE statement.
                    accountsColumns.put("parentNumber", new TableInfo.Column("parentNumber", "TEXT", false, 0, null, 1));
                    accountsColumns.put("lastName", new TableInfo.Column("lastName", "TEXT", false, 0, null, 1));
                    accountsColumns.put("firstName", new TableInfo.Column("firstName", "TEXT", false, 0, null, 1));
                    accountsColumns.put("patronymic", new TableInfo.Column("patronymic", "TEXT", false, 0, null, 1));
                    accountsColumns.put("userType", new TableInfo.Column("userType", "TEXT", true, 0, null, 1));
                    accountsColumns.put("documentsAccess", new TableInfo.Column("documentsAccess", "INTEGER", true, 0, null, 1));
                    accountsColumns.put("scanAccess", new TableInfo.Column("scanAccess", "INTEGER", true, 0, null, 1));
                    accountsColumns.put("message", new TableInfo.Column("message", "TEXT", true, 0, null, 1));
                    accountsColumns.put("login", new TableInfo.Column("login", "TEXT", true, 0, null, 1));
                    accountsColumns.put("password", new TableInfo.Column("password", "TEXT", true, 0, null, 1));
                    accountsColumns.put("isCurrent", new TableInfo.Column("isCurrent", "INTEGER", true, 0, null, 1));
                    accountsColumns.put("creationTime", new TableInfo.Column("creationTime", "INTEGER", true, 0, null, 1));
                    accountsColumns.put("sipnumber", new TableInfo.Column("sipnumber", "TEXT", false, 0, null, 1));
                    accountsColumns.put("siplastName", new TableInfo.Column("siplastName", "TEXT", false, 0, null, 1));
                    accountsColumns.put("sipfirstName", new TableInfo.Column("sipfirstName", "TEXT", false, 0, null, 1));
                    accountsColumns.put("sippatronymic", new TableInfo.Column("sippatronymic", "TEXT", false, 0, null, 1));
                    accountsColumns.put("sipsipName", new TableInfo.Column("sipsipName", "TEXT", false, 0, null, 1));
                    accountsColumns.put("sipsipCaption", new TableInfo.Column("sipsipCaption", "TEXT", false, 0, null, 1));
                    Set accountsForeignKeys = new HashSet(0);
                    Set accountsIndices = new HashSet(0);
                    TableInfo accountsExpected = new TableInfo("accounts", accountsColumns, accountsForeignKeys, accountsIndices);
                    TableInfo accountsFound = TableInfo.read(db, "accounts");
                    if (!accountsExpected.equals(accountsFound)) {
                        return new RoomOpenHelper.ValidationResult(false, "accounts(com.zaldelin.scanner.models.contract.data.esign.Profile).\n Expected:\n" + accountsExpected + "\n Found:\n" + accountsFound);
                    } else {
                        // Reached only when both tables match their expected layouts.
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                }
            }
        }, "2434a7857d33a67c1c44da56cb1a54bd", "826c3bad719d123cbd50814e1cc39115");
        // Hands RoomOpenHelper to the platform helper as its callback, so create, upgrade and open
        // events reach the delegate above.
        SupportSQLiteOpenHelper.Configuration configuration = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openHelper).build();
        return config.sqliteOpenHelperFactory.create(configuration);
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables or views exist, so both maps are empty and only the two named
        // tables are watched.
        HashMap shadowTables = new HashMap(0);
        HashMap viewTables = new HashMap(0);
        return new InvalidationTracker(this, shadowTables, viewTables, "orders", "accounts");
    }

    @Override
    public void clearAllTables() {
        // Blocks use from the main thread before any database work starts.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both DELETEs share one transaction, so either both tables end up empty or neither
            // does.
            super.beginTransaction();
            db.execSQL("DELETE FROM `orders`");
            db.execSQL("DELETE FROM `accounts`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full checkpoint moves write-ahead log content into the main file so VACUUM can
            // shrink it; the cursor is closed at once.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped when the caller still holds
            // an outer one.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    protected Map getRequiredTypeConverters() {
        HashMap converters = new HashMap();
        // Maps the DAO type to the converters it needs, as supplied by its implementation.
        converters.put(ScannerDao.class, OrderProfileDaoImpl.getRequiredConverters());
        return converters;
    }

    @Override
    public Set getRequiredAutoMigrationSpecs() {
        // No auto-migration specs are declared, so the set is empty.
        return new HashSet();
    }

    @Override
    public List getAutoMigrations(Map autoMigrationSpecs) {
        // No auto-migrations are declared, so the list is empty.
        List migrations = new ArrayList();
        return migrations;
    }

    @Override
    public ScannerDao getScannerDao() {
        // Fast path: once the DAO is built, no lock is taken.
        if (this.scannerDao != null) {
            return this.scannerDao;
        } else {
            ScannerDao dao;
            synchronized(this) {
                // Checked again under the lock so two racing threads never build two DAOs.
                if (this.scannerDao == null) {
                    this.scannerDao = new OrderProfileDaoImpl(this);
                }

                dao = this.scannerDao;
            }

            return dao;
        }
    }
}
