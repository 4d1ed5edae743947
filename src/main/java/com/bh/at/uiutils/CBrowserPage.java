package com.bh.at.uiutils;

import com.bh.at.iuiutils.IBrowser;
import com.bh.at.iuiutils.IBrowserPage;
import com.bh.at.iuiutils.ICookie;
import com.bh.icommonbaseutils.IJSONO;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.openqa.selenium.Cookie;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.interactions.Actions;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base class for any web app page
 */

public abstract class CBrowserPage extends CBasePage implements IBrowserPage {
    private static final Logger LOG = LoggerFactory.getLogger(CBrowserPage.class);
    public static final String FILE_PROTOCOL = "file:///";

    protected final WebDriver webDriver;
    protected CBrowserApp browser;
    private final LocalStorage localStorage;
    private final SessionStorage sessionStorage;
    protected boolean hasComponents = true;
    private boolean openTab = false;

    public CBrowserPage(IJSONO capabilities) {
        this(capabilities, false);
    }

    /**
     * With createNewBrowser false, the browser registered for this runtime is reused, or a new one
     * is created and registered. With true, a fresh browser is always created and never
     * registered, so no other page picks it up.
     */
    public CBrowserPage(IJSONO capabilities, boolean createNewBrowser) {
        super(capabilities);
        CBrowserApp lBrowser = null;
        if (!createNewBrowser) {
            lBrowser = (CBrowserApp) getAppFromRuntime();
        }
        if (null == lBrowser) {
            lBrowser = new CBrowserApp(Objects.requireNonNull(capabilities));
            if (!createNewBrowser) {
                putAppForRuntime(lBrowser);
            }
        }
        this.browser = lBrowser;
        // The page and its browser share one driver.
        uiDriver = this.browser.getUiDriver();
        this.webDriver = uiDriver.getWebDriver();
        this.localStorage = new LocalStorage(this);
        this.sessionStorage = new SessionStorage(this);
    }

    /**
     * Use to clone this page and return an equivalent page for another purpose such as
     * verification
     *
     * @param fromPage page to clone
     */
    @Deprecated
    public CBrowserPage(CBrowserPage fromPage) {
        // Shares the browser, driver and storage wrappers with fromPage instead of creating new
        // ones.
        super(fromPage);
        this.browser = fromPage.browser;
        this.uiDriver = browser.getUiDriver();
        this.webDriver = uiDriver.getWebDriver();
        this.localStorage = fromPage.localStorage;
        this.sessionStorage = fromPage.sessionStorage;
        this.hasComponents = fromPage.hasComponents;
    }

    public IBrowser getBrowser() {
        return browser;
    }

    /**
     * Adds a cookie
     *
     * @param key cookie key
     * @param value cookie value
     * @return cookie after the addition has taken place
     */
    public ICookie addCookie(String key, String value) {
        CCookie cookie = null;
        // The cookie methods do nothing once quit has cleared browser. In that case addCookie and
        // getCookie return null and getAllCookies returns an empty set.
        if (null != browser) {
            cookie = new CCookie(key, value);
            webDriver.manage().addCookie(cookie.get());
        }
        return cookie;
    }

    /**
     * Get cookie from app
     *
     * @param key key
     * @return a CCookie object representing the cookie
     */
    public ICookie getCookie(String key) {
        ICookie retVal = null;
        if (null != browser) {
            retVal = new CCookie(webDriver.manage().getCookieNamed(key));
        }
        return retVal;
    }

    /** Get all application cookies
     *
     * @return a set of cookies
     */
    public Set<ICookie> getAllCookies() {
        Set<ICookie> retVal = new HashSet<>();
        if (null != browser) {
            Set<Cookie> cookieSet = webDriver.manage().getCookies();
            for (Cookie cookie : cookieSet) {
                retVal.add(new CCookie(cookie));
            }
        }
        return retVal;
    }

    /**
     * Take screen shot and return as a byte array
     *
     * @return the byte array
     */
    public byte[] takeScreenShot() {
        return browser.getScreenShotAsBytes();
    }

    /**
     * close this app instance
     */
    public void close() {
        browser.close();
    }

    /** delete all cookies */
    @Override
    public CBrowserPage deleteAllCookies() {
        if (null != browser) {
            webDriver.manage().deleteAllCookies();
        }
        return this;
    }

    /**
     * delete cookie
     *
     * @param cookie cookie to delete
     * @return this page
     */
    @Override
    public CBrowserPage deleteCookie(ICookie cookie) {
        if (null != browser) {
            Cookie toDelete = ((CCookie)cookie).get();
            if (null != toDelete) webDriver.manage().deleteCookie(toDelete);
        }
        return this;
    }

    /**
     * delete a cookie
     *
     * @param key key to delete
     * @return this page
     */
    @Override
    public CBrowserPage deleteCookie(String key) {
        if (null != browser) {
            Cookie cookie = webDriver.manage().getCookieNamed(key);
            if (null != cookie) webDriver.manage().deleteCookie(cookie);
        }
        return this;
    }

    /**
     * quit browser
     */
    @Override
    public void quit() {
        // super.quit drops the runtime registration, so later pages create a new browser. browser
        // is then set to null, which makes a second quit a no-op.
        if (null != browser) {
            super.quit();
            browser.quit();
            browser = null;
        }
    }

    /**
     * open a new tab
     *
     * @param optUrlToLaunch url being launched
     * @param optName name if new tab to open
     * @param optReplace true is url should replace a tab's content
     * @return new tab as Object
     */
    public Object openNewTab(String optUrlToLaunch, String optName, boolean optReplace) {
        // Makes the next openNewWindow call with empty specs pass empty specs instead of the
        // 640x480 default. openNewTab always passes "", so the flag is reset within the same call.
        openTab = true;
        return openNewWindow(optUrlToLaunch, optName, "", optReplace);
    }

    /**
     * open a new window
     *
     * @param optUrlToLaunch url being launched
     * @param optName name of new window to open
     *@param optSpecs specs of new window: e.g. width, x/y position etc
     * @param optReplace true is url should replace a window's content
     * @return new window as Object
     */
    public Object openNewWindow(String optUrlToLaunch, String optName,
                                String optSpecs, boolean optReplace) {
        // Builds window.open("url","name","specs",replace). Double quotes inside an argument
        // become single quotes so they cannot end the JS string literal, e.g. a"b becomes "a'b". A
        // null or empty argument becomes "".
        final String COMMA = ",";
        final String QUOTE = "\"";
        final String SINGLE_QUOTE = "\'";
        String urlToLaunchTemp;
        if (null == optUrlToLaunch || optUrlToLaunch.length() <= 0) {
            urlToLaunchTemp = QUOTE + QUOTE + COMMA;
        } else {
            urlToLaunchTemp = QUOTE + optUrlToLaunch.replace(QUOTE, SINGLE_QUOTE) + QUOTE + COMMA;
        }

        String nameTemp;
        if (null == optName || optName.length() <= 0) {
            nameTemp = QUOTE + QUOTE + COMMA;
        } else {
            nameTemp = QUOTE + optName.replace(QUOTE, SINGLE_QUOTE) + QUOTE + COMMA;
        }

        String specsTemp;
        if (null == optSpecs || optSpecs.length() <= 0) {
            if (openTab) {
                specsTemp = QUOTE + QUOTE + COMMA;
                openTab = false;
            } else {
                specsTemp = QUOTE + "width=640,height=480" + QUOTE + COMMA;
            }
        } else {
            specsTemp = QUOTE + optSpecs.replace(QUOTE, SINGLE_QUOTE) + QUOTE + COMMA;
        }

        // optReplace is appended as a bare true or false literal.
        return jsExecuteScript("window.open(" + urlToLaunchTemp + nameTemp + specsTemp + optReplace + ")");
    }

    /**
     * take a screen shot and save the image
     *
     * @param fileWithPath path of file where image is to be saved
     * @return this page
     */
    @Override
    public CBrowserPage takeScreenShot(String fileWithPath) {
        File destFile = new File(fileWithPath);
        try {
            // Files.copy without options throws FileAlreadyExistsException if the target exists.
            // That exception, like any IOException, is only logged, and the page is still
            // returned.
            Files.copy(browser.getScreenShotAsFile().toPath(), destFile.toPath());
        } catch (IOException ex) {
            LOG.error("File copy operation exception : ", ex);
        }

        return this;
    }

    /**
     * launch the web page
     *
     * return this page
     */
    @Override
    public CBrowserPage launch(String url) {
        // A null url launches nothing. A malformed url is logged, not thrown, and nothing is
        // launched.
        super.launch(url);
        try {
            if (null != url) {
                // parse only to reject a malformed url before launching it
                new URL(url);
                browser.launchPage(url);
            }
        }
        catch(MalformedURLException ex) {
            LOG.error("Provided url '{}' could not be parsed", url);
        }
        return this;
    }

    /**
     * launch the web page given an html filename.  If this is a multi-part file name, then
     * pass each dir, sub-dir etc. in each argument
     *
     * return this page
     */
    @Override
    public CBrowserPage launchFile(String... filename) {
        Path p = Path.of("", filename);
        return launch(FILE_PROTOCOL + p.toAbsolutePath());
    }

    /**
     * context click
     *
     * @return this page
     */
    @Override
    public CBrowserPage contextClick() {
        Actions driverActions = new Actions(webDriver);
        driverActions.contextClick().build().perform();
        return this;
    }

    /**
     * move by offset
     *
     * @param xOffSet  x offset in pixels
     * @param yOffSet  y offset in pixel
     * @return this page
     */
    @Override
    public CBrowserPage moveByOffset(int xOffSet, int yOffSet) {
        Actions driverActions = new Actions(webDriver);
        driverActions.moveByOffset(xOffSet, yOffSet).build().perform();
        return this;
    }

    /**
     * press keys on keyboard
     *
     * @param keysToSend keys to send
     * @return this page
     */
    @Override
    public CBrowserPage sendKeys(CharSequence keysToSend) {
        Actions driverActions = new Actions(webDriver);
        driverActions.sendKeys(keysToSend).build().perform();
        return this;
    }

    /**
     * pause tests for a bit
     *
     * @return this page
     */
    @Override
    public CBrowserPage pause(final int waitTimeMsec) {
        // The pause runs as a driver action sequence, so the call blocks for about waitTimeMsec
        // milliseconds.
        Actions driverActions = new Actions(webDriver);
        driverActions.pause(waitTimeMsec).build().perform();
        return this;
    }

    /**
     * Execute Javascript
     *
     * @param script script to execute
     * @param args arguments for the script
     * @return result of the JS execution
     */
    public Object jsExecuteScript(String script, Object... args) {
        // webDriver must implement JavascriptExecutor, otherwise this cast throws
        // ClassCastException.
        return ((JavascriptExecutor)webDriver).executeScript(script, args);
    }
    /**
     * localStorage clear
     */
    @Deprecated
    public void lsClear() {
        localStorage.clear();
    }

    /**
     * get item from localStorage
     *
     * @param key key for the item
     * @return item as a string, or null when there is none
     */
    @Deprecated
    public String lsGetItem(String key) {
        return localStorage.getItem(key);
    }

    /**
     * remove item from localStorage
     *
     * @param key key for the item
     * @return item as a string, or null when there is none
     */
    @Deprecated
    public String lsRemoveItem(String key) {
        return localStorage.removeItem(key);
    }

    /**
     * put item in localStorage
     *
     * @param key key for the item
     * @param value value for the item
     */
    @Deprecated
    public void lsSetItem(String key, String value) {
        localStorage.setItem(key, value);
    }

    /**
     * sessionStorage clear
     */
    @Deprecated
    public void ssClear() {
        sessionStorage.clear();
    }

    /**
     * get item from sessionStorage
     *
     * @param key key for the item
     * @return item as a string, or null when there is none
     */
    @Deprecated
    public String ssGetItem(String key) {
        return sessionStorage.getItem(key);
    }

    /**
     * remove item from sessionStorage
     *
     * @param key key for the item
     * @return item as a string, or null when there is none
     */
    @Deprecated
    public String ssRemoveItem(String key) {
        return sessionStorage.removeItem(key);
    }

    /**
     * put item in sessionStorage
     *
     * @param key key for the item
     * @param value value for the item
     */
    @Deprecated
    public void ssSetItem(String key, String value) {
        sessionStorage.setItem(key, value);
    }

    /** returns current url */
    public String getCurrentUrl() {
        return this.webDriver.getCurrentUrl();
    }

    /**
     * localStorage wrapper
     */
    public static class LocalStorage {
        /**
         * Scripts run through the owning page's driver, so they act on the storage of whatever
         * page that driver currently shows.
         */
        CBrowserPage thisPage;

        LocalStorage(CBrowserPage thisPage) {
            this.thisPage = thisPage;
        }

        void clear() {
            thisPage.jsExecuteScript(JS.lsClear);
        }
        String getItem(String key) {
            return Objects.toString(thisPage.jsExecuteScript(JS.lsGetItem, key), null);
        }
        void setItem(String key, String value) {
            thisPage.jsExecuteScript(JS.lsSetItem, key, value);
        }
        String removeItem(String key) {
            return Objects.toString(thisPage.jsExecuteScript(JS.lsRemoveItem, key), null);
        }
    }

    /**
     * sessionStorage wrapper
     */
    public static class SessionStorage {
        CBrowserPage thisPage;

        SessionStorage(CBrowserPage thisPage) {
            this.thisPage = thisPage;
        }

        void clear() {
            thisPage.jsExecuteScript(JS.ssClear);
        }
        String getItem(String key) {
            return Objects.toString(thisPage.jsExecuteScript(JS.ssGetItem, key), null);
        }
        void setItem(String key, String value) {
            thisPage.jsExecuteScript(JS.ssSetItem, key, value);
        }
        String removeItem(String key) {
            return Objects.toString(thisPage.jsExecuteScript(JS.ssRemoveItem, key), null);
        }
    }
}
