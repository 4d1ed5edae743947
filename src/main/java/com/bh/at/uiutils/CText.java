/*
 * Text element wrapper that caches the DOM textContent value on each collectData call.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IText;

public class CText extends CElement implements IText {

    public String textContent ;

    private CText() {}
    public CText(IConfig config) {super(config);}

    //------------------------------------------------------------------------------------------------------------------

    @Override public CText collectData() {
        super.collectData() ;
        // textContent is public and stays null until collectData has run; getTextContent returns
        // the same cached value.
        textContent = getAttribute("textContent");
        return this;
    }

    public String getTextContent() {
        return textContent;
    }
}
