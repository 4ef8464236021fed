/*
 * One result row: a game name with its open and close result texts.
 */
package com.briderel.sarrasevn.mainproject;

public final class GameResultItem {

    public String gameName;
    public String openResult;
    public String closeResult;
}
