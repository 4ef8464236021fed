/*
 * A plain data object that holds one bid's fields as strings, each read and written through a
 * getter and setter pair. @Keep stops build-time minification from removing the class.
 */
package com.briderel.sarrasevn.mainproject;

import androidx.annotation.Keep;

@Keep
public class GameBid {

    /**
     * Only digitpana starts as an empty string. In a multi-name declaration the initializer binds
     * to the last name alone, so every other field starts null.
     */
    String gameId,gmetype,pana,digit,point,session,_id,gamename,digitpana="";

    public String getDigitpana() {
        return digitpana;
    }

    public void setDigitpana(String digitpana) {
        this.digitpana = digitpana;
    }

    public String getGameId() {
        return gameId;
    }
    public void setGameId(String gameId) {
        this.gameId = gameId;
    }
    public String getGmetype() {
        return gmetype;
    }
    public void setGmetype(String gmetype) {
        this.gmetype = gmetype;
    }
    public String getPana() {
        return pana;
    }

    public void setPana(String pana) {
        this.pana = pana;
    }

    public String getDigit() {
        return digit;
    }

    public void setDigit(String digit) {
        this.digit = digit;
    }

    public String getPoint() {
        return point;
    }

    public void setPoint(String point) {
        this.point = point;
    }

    public String getSession() {
        return session;
    }

    public void setSession(String session) {
        this.session = session;
    }

    /**
     * The accessor names follow the field names exactly, underscore included.
     */
    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getGamename() {
        return gamename;
    }

    public void setGamename(String gamename) {
        this.gamename = gamename;
    }
}
