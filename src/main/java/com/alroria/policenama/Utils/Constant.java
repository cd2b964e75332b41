/*
 * Process-wide static values. IsOnline is read and written by BaseActivity's lifecycle hooks and
 * starts false, so the first screen start sends an online report.
 */
package com.alroria.policenama.Utils;

public class Constant {
     public static boolean is_change = false;
     public static String ADID="ca-app-pub-0000000000000000/0000000001";
     public static String ADID1="ca-app-pub-0000000000000000/0000000002";
     public static String ADID2="ca-app-pub-0000000000000000/0000000003";
     public static boolean IsOnline = false;
       public static int SPLASHTIME=2000;
    public static  String PACKAGE_NAME="com.alroria.policenama";
 }
