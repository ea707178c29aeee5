/*
 * Base for display profiles: holds the shared DatePack and leaves building the CircleDataSystem to
 * each subclass's init.
 */
package com.altelio.profils;

import com.altelio.DatePack;
import com.altelio.utils.CircleDataSystem;

public abstract class Profil {

    protected DatePack _datePack = null;


    public Profil(final DatePack datePack) {
        _datePack = datePack;
    }

    public DatePack datePack() {
        return _datePack;
    }


    public abstract void init(CircleDataSystem circleDataSystem);

}
