package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration72To73 extends Migration {
    public Migration72To73() {
        super(72, 73);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 72 and 73 is stored, so no step of this migration is known.
    }
}
