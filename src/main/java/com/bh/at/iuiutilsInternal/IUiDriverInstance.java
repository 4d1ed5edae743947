package com.bh.at.iuiutilsInternal;

/**
 * Interface, abstraction/wrapper provided to get/create driver
 * (or Appium driver in case of mobile)
 */

public interface IUiDriverInstance {
}
