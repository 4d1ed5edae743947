/*
 * Dropdown wrapper that delegates to Selenium's Select helper, which is built over the located
 * element during init. The query methods return option values or visible texts as new lists. The
 * selection methods change the choice by index, value or visible text and return this for
 * chaining. Every method other than init and collectData needs init to have run, since the helper
 * exists only afterwards.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.ISelect;

import java.util.ArrayList;
import java.util.List;

import org.openqa.selenium.WebElement;
import org.openqa.selenium.support.ui.Select;

public class CSelect extends CElement implements ISelect {

    private static final String VALUE = "value";
    private Select selectObject;

    private CSelect()          { }

    /**
     * Package-private, so instances can be created only from within this package.
     */
    CSelect(IConfig config)     { super(config) ; }

    //------------------------------------------------------------------------------------------------------------------

    @Override public CSelect init(int ... optTimeout) {
        super.init(optTimeout) ;
        // Select's constructor rejects an element whose tag is not select, so for any other
        // element init fails after the base init has already run.
        selectObject = new Select(wElement);
        return this ;
    }

    @Override public CSelect collectData() {
        super.collectData();
        return this ;
    }

    //------------------------------------------------------------------------------------------------------------------

    public List<String> allSelectedOptionsValue() {
        List<String> options = new ArrayList<>();
        List<WebElement> allSelectedOptions = selectObject.getAllSelectedOptions();
        // Each entry is the option's value attribute, in the order Selenium returns the options.
        for (WebElement element: allSelectedOptions) options.add(element.getAttribute(VALUE)) ;
        return options;
    }

    public List<String> getAllOptionsValue() {
        List<String> options = new ArrayList<>();
        List<WebElement> allAvailableOptions = selectObject.getOptions();
        for (WebElement element: allAvailableOptions) options.add(element.getAttribute(VALUE)) ;
        return options;
    }

    public String getFirstSelectedOptionValue() {
        // Throws NoSuchElementException when nothing is selected, as getFirstSelectedOptionText
        // does.
        return selectObject.getFirstSelectedOption().getAttribute(VALUE);
    }

    public List<String> allSelectedOptionsText() {
        List<String> options = new ArrayList<>();
        List<WebElement> allSelectedOptions = selectObject.getAllSelectedOptions();
        for (WebElement element: allSelectedOptions) options.add(element.getText()) ;
        return options;
    }

    public List<String> getAllOptionsText() {
        List<String> options = new ArrayList<>();
        List<WebElement> allAvailableOptions = selectObject.getOptions();
        for (WebElement element: allAvailableOptions) options.add(element.getText()) ;
        return options;
    }

    public boolean isMultiSelectAllowed() {
        return selectObject.isMultiple();
    }

    public String getFirstSelectedOptionText() {
        return selectObject.getFirstSelectedOption().getText();
    }

    //------------------------------------------------------------------------------------------------------------------

    public ISelect selectByIndex(int ndx) {
        // The index is zero-based over the option list.
        selectObject.selectByIndex(ndx) ;
        return this;
    }

    public ISelect selectByValue(String value) {
        // Selects every option whose value matches, so a multi-select with duplicate values ends
        // with all of them chosen.
        selectObject.selectByValue(value) ;
        return this;
    }

    public ISelect selectByVisibleText(String option) {
        selectObject.selectByVisibleText(option) ;
        return this;
    }

    public ISelect deselectByIndex(int ndx) {
        // Selenium's deselect methods, deselectAll included, throw UnsupportedOperationException
        // on a single-choice select, so check isMultiSelectAllowed first.
        selectObject.deselectByIndex(ndx) ;
        return this;
    }

    public ISelect deselectByValue(String value) {
        selectObject.deselectByValue(value) ;
        return this;
    }

    public ISelect deselectByVisibleText(String option) {
        selectObject.deselectByVisibleText(option) ;
        return this;
    }

    public ISelect deselectAll() {
        selectObject.deselectAll();
        return this;
    }

}
