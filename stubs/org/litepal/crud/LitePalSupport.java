/*
 * Stand-in for LitePal's LitePalSupport (org.litepal.crud), which no registry here serves: the base
 * of the stored model classes, each of whose rows is written from its fields.
 */
package org.litepal.crud;

import org.litepal.LitePal;

public class LitePalSupport {

    public boolean save() {
        // Unlike LitePal, this stub never writes the new row's id back to the model.
        return LitePal.insert(this);
    }
}
