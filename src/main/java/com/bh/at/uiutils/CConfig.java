/*
 * Builds the configuration that element wrappers are constructed from: the element's name and
 * two-part locator read from its JSON entry, the page it belongs to, and optionally a parent
 * element and an enclosing frame. The three createConfig variants in ConfigCreator differ only in
 * where the page comes from and in which of parent and frame they attach.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBasePage;
import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IElement;
import com.bh.at.iuiutils.IFrame;
import com.bh.icommonbaseutils.IJSONA;
import com.bh.icommonbaseutils.IJSONO;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.openqa.selenium.WebElement;

/**
 * Ties a JSON element config to its page and to a parent element, a frame, or both. Fields are
 * package-visible so that CElements can set element directly.
 */
public class CConfig implements IConfig {
    final String name ;
    /**
     * Holds the first two entries of the JSON "/loc" array, as strings.
     */
    final String[] locator;
    final IBasePage owningPage ;
    IElement parent = null;
    IFrame owningFrame = null;

    List<String> reqAttrs;
    List<String> reqStyles;

    /**
     * CElements fills this with each matched element just before that element's wrapper is
     * created, so its value changes between creations.
     */
    WebElement element;

    IJSONO configEx = null ;
    IJSONO elementConfig ;

    //------------------------------------------------------------------------------------------------------------------

    private CConfig(@NotNull IJSONO elementConfig, IBasePage basePage) {
        // The JSON is expected to hold a string "/name" and a "/loc" array whose first two entries
        // are strings; all three are cast without checks.
        this.elementConfig = elementConfig;
        IJSONA loc = (IJSONA) elementConfig.get("/loc");
        name = (String) elementConfig.get("/name");
        locator = new String[] {(String) loc.get(0), (String) loc.get(1)};
        owningPage = basePage;
    }

    //------------------------------------------------------------------------------------------------------------------

    public String[] getLocator() {
        return locator ;
    }

    public IConfig setConfigEx(@NotNull IJSONO jsonObj) {
        configEx = jsonObj;
        return this;
    }

    //------------------------------------------------------------------------------------------------------------------

    public static class ConfigCreator implements IConfig.IConfigCreator {
        @Override
        public IConfig createConfig(@NotNull IJSONO elementConfig, @NotNull IBasePage owningPage) {
            return new CConfig(elementConfig, owningPage) ;
        }

        @Override
        public IConfig createConfig(@NotNull IJSONO elementConfig, @NotNull IElement parent) {
            // The page is inherited from the parent, which must be a CUiDriverElement for this
            // cast to succeed.
            CConfig cfg = new CConfig(elementConfig, ( (CUiDriverElement) parent).owningPage) ;
            cfg.parent = parent ;
            return cfg ;
        }

        @Override
        public IConfig createConfig(@NotNull IJSONO elementConfig, IElement parent, IFrame frame) {
            // The page is taken from the frame.
            CConfig cfg = new CConfig(elementConfig, ( (CUiDriverElement) frame).owningPage) ;
            // The parent is not marked NotNull here and may be null for an element placed directly
            // in the frame; the frame must be a CUiDriverElement for the page lookup above.
            cfg.parent = parent ;
            cfg.owningFrame = frame ;
            return cfg ;
        }
    }
}
