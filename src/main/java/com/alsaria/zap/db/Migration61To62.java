package com.alsaria.zap.db;

/**
 * Adding a NOT NULL column needs the default 0 so that rows already in the table get a value when
 * the schema moves from 61 to 62.
 */
final class Migration61To62 extends t2.c_2 {
    public Migration61To62() {
        super(61, 62);
    }

    @Override
    public void a(x2.f_2 db) {
        db.t("ALTER TABLE `Account` ADD COLUMN `eKYCed` INTEGER NOT NULL DEFAULT 0");
    }
}
