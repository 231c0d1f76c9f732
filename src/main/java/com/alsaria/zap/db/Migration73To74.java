package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration73To74 extends Migration {
    public Migration73To74() {
        super(73, 74);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 73 and 74 is stored, so no step of this migration is known.
    }
}
