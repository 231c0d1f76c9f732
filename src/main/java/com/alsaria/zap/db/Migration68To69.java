package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration68To69 extends Migration {
    public Migration68To69() {
        super(68, 69);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 68 and 69 is stored, so no step of this migration is known.
    }
}
