/*
 * Holds the string key "URL", visible only inside this package, in a class that cannot be
 * instantiated.
 */
package com.bh.at.uiutils;

public class Constants
{
  private Constants(){}
  final static String URL = "URL";
}
