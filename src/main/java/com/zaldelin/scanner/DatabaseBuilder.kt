package com.zaldelin.scanner

import android.content.Context
import dao.ScannerDao
import storage.BaseDatabase
import storage.DatabaseFactory

abstract class DatabaseBuilder : BaseDatabase() {

    abstract fun getScannerDao(): ScannerDao

    companion object {
        @Volatile
        private var instance: DatabaseBuilder? = null

        private fun buildDatabase(context: Context): DatabaseBuilder {
            return DatabaseFactory.databaseBuilder(context.applicationContext, DatabaseBuilder::class.java, "scanner.db")
                .fallbackToDestructiveMigration()
                .build()
        }

        private fun getOrCreateDatabase(): DatabaseBuilder {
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
