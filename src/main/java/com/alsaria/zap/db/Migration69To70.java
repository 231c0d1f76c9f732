package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration69To70 extends Migration {
    public Migration69To70() {
        super(69, 70);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 69 and 70 is stored, so no step of this migration is known.
    }
}
