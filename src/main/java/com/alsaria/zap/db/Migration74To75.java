package com.alsaria.zap.db;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

final class Migration74To75 extends Migration {
    public Migration74To75() {
        super(74, 75);
    }

    @Override
    public void migrate(SupportSQLiteDatabase db) {
        // No schema of versions 74 and 75 is stored, so no step of this migration is known.
    }
}
