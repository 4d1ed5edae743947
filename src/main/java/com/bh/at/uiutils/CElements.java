/*
 * Finds every DOM element that matches one locator and wraps each one in its own element object,
 * made by a caller-supplied factory. init searches from the web driver when the config has no
 * parent, and under the parent otherwise. For each match it passes the element to the factory
 * through the shared config, runs an optional callback, and builds and initializes the new
 * object's components. The list exists only after init, so the other methods need init to have
 * been called first.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IElement;
import com.bh.at.iuiutils.IElements;
import com.bh.at.iuiutils.IFGetObjects;
import com.bh.icommonbaseutils.IJSONA;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.function.BiConsumer;

import org.openqa.selenium.WebElement;

public class CElements <T extends IElement> implements IElements<T> {

    final CConfig config;
    private final IFGetObjects<T> obj;
    protected boolean hasElements = false ;
    private List<T> elements;

    //------------------------------------------------------------------------------------------------------------------

    public CElements(IFGetObjects<T> obj, final IConfig config)                                         { this.config = (CConfig) config; this.obj = obj ; }

    //------------------------------------------------------------------------------------------------------------------

    @Override public CElements<T> init(int ... optTimeout)                                              { return  init(null, optTimeout); }

    @Override public CElements<T> init(BiConsumer<T, Integer> action, int ... optTimeout) {
        elements = new ArrayList<>();
        // A parent, when set, must be a CElement. With no parent the search starts at the page's
        // web driver and uses the optional timeout, which the parent branch does not pass on.
        CElement parent = (CElement) config.parent ;
        List<WebElement> elementList =
                null == parent ?
                        CUiDriverElement.getElements(
                                ((CBasePage)config.owningPage).uiDriver.getWebDriver(),
                                (IJSONA) config.elementConfig.get("/loc"),
                                optTimeout) :
                        parent.getElements((IJSONA) config.elementConfig.get("/loc"));

        for (int i = 0; i < elementList.size(); i++) {
            // The same CConfig instance goes to every create call; only its element field differs
            // between calls.
            config.element = elementList.get(i);
            T t = obj.create(config) ;
            // The callback receives the new object and its zero-based match index before the
            // object's components are built.
            if(null != action) action.accept(t, i) ;
            ((CElement)t).createComponents() ;
            t.initComponents(optTimeout) ;
            elements.add(t) ;
        }
        // An empty match list leaves hasElements false rather than failing.
        hasElements = elements.size() > 0 ;
        return this;
    }

    //------------------------------------------------------------------------------------------------------------------


    public CElements<T> initComponents() {

        for (T element : elements) {
            element.initComponents() ;
        }
        return this;
    }

    //------------------------------------------------------------------------------------------------------------------


    @Override public CElements<T> collectData() {
        for (T element : elements) {
            element.collectData() ;
        }
        return this;
    }

    //------------------------------------------------------------------------------------------------------------------

    public Iterator<T> iterator()      { return elements.listIterator(); }
    public T get(int ndx)               { return elements.get(ndx); }
    public int size()                   { return elements.size(); }
    public boolean hasElements()        { return hasElements ; }
    /**
     * True exactly when at least one wrapper was created, the same condition init uses for
     * hasElements.
     */
    public boolean hasComponents()      { return elements.size() > 0; }
}
