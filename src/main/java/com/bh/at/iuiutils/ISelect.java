/*
 * A select element, read and changed by option index, value or visible text, with single and
 * multiple choice told apart by isMultiSelectAllowed. Changes return the select so calls chain.
 */
package com.bh.at.iuiutils;

import java.util.List;

public interface ISelect extends IElement {
    List<String> allSelectedOptionsValue();
    List<String> getAllOptionsValue();
    String getFirstSelectedOptionValue();
    List<String> allSelectedOptionsText();
    List<String> getAllOptionsText();
    boolean isMultiSelectAllowed();
    String getFirstSelectedOptionText();
    ISelect selectByIndex(int ndx);
    ISelect selectByValue(String value);
    ISelect selectByVisibleText(String option);
    ISelect deselectByIndex(int ndx);
    ISelect deselectByValue(String value);
    ISelect deselectByVisibleText(String option);
    ISelect deselectAll();
}
