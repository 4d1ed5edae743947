package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBaseApp;
import com.bh.at.iuiutils.IBasePage;
import com.bh.at.iuiutils.IFrame;
import com.bh.at.iuiutils.IUtils;
import com.bh.at.ui.iuidriver.IUiDriver;
import com.bh.constutil.Const;
import com.bh.icommonbaseutils.IJSONO;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.openqa.selenium.logging.LogEntry;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for any web app page
 */

public abstract class CBasePage implements IBasePage {
    private static final Logger LOG = LoggerFactory.getLogger(CBasePage.class);
    /**
     * Static, so it is shared by every page in the process. Pages whose capabilities give the same
     * runtime key share one app.
     */
    protected static final Map<String, IBaseApp> runtime2App = new HashMap<>();

    protected IUiDriver uiDriver = null;
    private final String runtime;
    IFrame currentFrame = null;
    Const.EnMobileUiContext currentContext = Const.EnMobileUiContext.NONE;

    public CBasePage(IJSONO capabilities) {
        this.runtime = getRuntime(capabilities);
    }

    /**
     * Use to clone this page and return an equivalent page for another purpose such as
     * verification
     *
     * @param fromPage page to clone
     */
    @Deprecated
    public CBasePage(CBasePage fromPage) {
        // Copies references, so both pages share the same driver, frame and context.
        this.runtime = fromPage.runtime;
        this.currentFrame = fromPage.currentFrame;
        this.uiDriver = fromPage.uiDriver;
        this.currentContext = fromPage.currentContext;
    }

    /**
     * launch the web page
     *
     * return this page
     */
    @Override
    public CBasePage launch(String url) {
        // a newly launched page has the driver in its top document
        currentFrame = null;
        return this;
    }

    @Override
    public CBasePage init(int... optTimeout) {
        createComponents();
        initComponents(optTimeout);
        return this;
    }

    @Override
    public CBasePage initComponents(int... optTimeout) {
        return this;
    }

    /**
     * collect data associated with the page
     *
     * @return this page
     */
    @Override
    public CBasePage collectData() {
        return this;
    }

    /**
     * create components inside the page
     */
    protected CBasePage createComponents() {
        return this;
    }

    public String getRuntime() {
        return runtime;
    }

    protected IUiDriver getUiDriver() {
        return uiDriver;
    }

    protected IBaseApp getAppFromRuntime() {
        return runtime2App.get(runtime);
    }

    protected void putAppForRuntime(IBaseApp app) {
        runtime2App.put(this.runtime, app);
    }

    /**
     * quit application: forget the app registered for this runtime
     */
    public void quit() {
        // Only the registry entry for this runtime is removed; the app itself is not quit here.
        runtime2App.remove(this.runtime);
        LOG.info("Quitting application");
    }

    /**
     * Get the client log associated with the session
     *
     * @param logType log type
     * @return list containing logs
     */
    public List<IUtils.ILogEntry> getLogs(final String logType) {
        List<IUtils.ILogEntry> logEntries = new ArrayList<>();
        // Requires uiDriver to have been set by a subclass; it is null by default.
        for (LogEntry entry : uiDriver.getWebDriver().manage().logs().get(logType)) {
            logEntries.add(new Utils.CyLogEntry(entry));
        }
        return logEntries;
    }

    /**
     * Returns Log types supported by this WebDriver
     *
     * @return Set of log types
     */
    public Set<String> getAvailableLogTypes() {
        return uiDriver.getWebDriver().manage().logs().getAvailableLogTypes();
    }

    /**
     * Is this application executing on a mobile web page
     *
     * @return true if it is a mobile page, false if it is not
     */
    public Boolean isMobile() {
        return uiDriver.isMobile();
    }

    /**
     * The runtime is the "cyborg:Runtime" capability cut at its last '/', so "a/b/c" gives "a/b".
     * A missing capability throws NullPointerException. A value without '/' throws
     * StringIndexOutOfBoundsException.
     */
    static String getRuntime(IJSONO capabilities) {
        String runtime = (String) capabilities.get("cyborg:Runtime");
        return runtime.substring(0, runtime.lastIndexOf("/"));
    }
}
