/*
 * Provides the app's Room database as a lazily built process-wide singleton and hands out its
 * ScannerDao through the companion, building the database on first use from the application
 * instance.
 */
package com.zaldelin.scanner

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import app.dao.ScannerDao

abstract class DatabaseBuilder : RoomDatabase() {

    abstract fun getScannerDao(): ScannerDao

    companion object {
        @Volatile
        private var instance: DatabaseBuilder? = null

        private fun buildDatabase(context: Context): DatabaseBuilder {
            return Room.databaseBuilder(context.applicationContext, DatabaseBuilder::class.java, "scanner.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun getOrCreateDatabase(): DatabaseBuilder {
            // The volatile field lets this unlocked check see a finished instance, and the second
            // check under the lock stops two threads that both saw null from building two
            // databases.
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = buildDatabase(ScannerApp.getInstance()!!)
                    }
                }
            }
            return instance!!
        }

        fun getScannerDao(): ScannerDao {
            return getOrCreateDatabase().getScannerDao()
        }
    }

}
