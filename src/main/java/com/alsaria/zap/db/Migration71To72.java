package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration71To72 extends Migration {
    public Migration71To72() {
        super(71, 72);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 71 and 72 is stored, so no step of this migration is known.
    }
}
