/*
 * Factory interface whose create method returns a Profil subclass instance.
 */
package com.altelio.profils;

public interface IProfilCreator {

    Profil create();

}
