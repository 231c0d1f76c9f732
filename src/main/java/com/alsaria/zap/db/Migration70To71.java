package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration70To71 extends Migration {
    public Migration70To71() {
        super(70, 71);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 70 and 71 is stored, so no step of this migration is known.
    }
}
