package org.fenvanix.database;

import F2.g_2;

import C2.b_2;

final class Migration8To9 extends b_2 {
    public Migration8To9() {
        super(8, 9);
    }

    @Override
    public void a(g_2 database) {
        // Same statement as the fresh-install CREATE, so upgraded and new databases validate
        // alike.
        database.v("CREATE TABLE IF NOT EXISTS `visited_articles` (`uuid` TEXT NOT NULL, `last_edit_date` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
    }
}
