package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.IFrame;
import com.bh.at.iuiutils.Struct;
import com.bh.icommonbaseutils.IJSONA;

import java.util.List;
import java.util.function.Function;

import org.openqa.selenium.By;
import org.openqa.selenium.JavascriptExecutor;
import org.openqa.selenium.Rectangle;
import org.openqa.selenium.SearchContext;
import org.openqa.selenium.StaleElementReferenceException;
import org.openqa.selenium.TimeoutException;
import org.openqa.selenium.WebDriver;
import org.openqa.selenium.WebElement;
import org.openqa.selenium.interactions.Actions;
import org.openqa.selenium.support.ui.ExpectedConditions;
import org.openqa.selenium.support.ui.WebDriverWait;

/**
 * An element located by its config's "loc", [strategy, value] with a Selenium By strategy (id,
 * name, css, xpath, className, tagName, linkText, partialLinkText). A config made under a parent
 * element is searched within the parent, one made with a frame inside that frame. An element
 * handed over in the config (see CElements) is kept as it is. Timeouts are in seconds; an empty
 * optTimeout waits DEFAULT_TIMEOUT.
 */
public abstract class CUiDriverElement extends CBaseUiDriverElement {
    static final int DEFAULT_TIMEOUT = 10;

    protected final CConfig config;
    protected final IFrame owningFrame;
    private final CUiDriverElement parent;
    private final boolean handedOver;

    public CUiDriverElement() {
        throw new UnsupportedOperationException("Not implemented");
    }

    public CUiDriverElement(IConfig config) {
        super(config);
        this.config = (CConfig) config;
        parent = (CUiDriverElement) this.config.parent;
        owningFrame = null != parent ? parent.owningFrame : this.config.owningFrame;
        wElement = this.config.element;
        handedOver = null != wElement;
    }

    //------------------------------------------------------------------------------------------------------------------

    /**
     * Locates the element; when nothing matches in time it stays missing (see elementExists).
     */
    public CUiDriverElement init(int... optTimeout) {
        if (!handedOver) wElement = first(locate(optTimeout));
        return this;
    }

    /**
     * Waits for the element found to be replaced in the page, then takes the new one.
     */
    public CUiDriverElement waitForRefreshEx(int... optTimeout) {
        if (null != wElement) waitFor(uiWebDriver, ExpectedConditions.stalenessOf(wElement), optTimeout);
        wElement = first(locate(optTimeout));
        return this;
    }

    public boolean elementExists() { return null != wElement; }

    public CUiDriverElement collectData() { return this; }

    public String getAttribute(String name)  { return element().getAttribute(name); }
    public String getStyle(String name)      { return element().getCssValue(name); }
    public void click()                      { element().click(); }
    public boolean isSelected()              { return element().isSelected(); }

    /** The element's rectangle in page coordinates. */
    public Struct.Rectangle getRect() {
        Rectangle rect = element().getRect();
        return new Struct.Rectangle(rect.x, rect.y, rect.width, rect.height);
    }

    /**
     * Clicks the point x, y of the page, moving from the element's centre, which both protocol
     * dialects measure alike.
     */
    public void clickAt(int x, int y) {
        Struct.Rectangle rect = getRect();
        new Actions(uiWebDriver).moveToElement(wElement)
                .moveByOffset(x - (rect.x + rect.width / 2), y - (rect.y + rect.height / 2))
                .click().build().perform();
    }

    /** Calls method, such as "toDataURL('image/png')", on the element in the page and returns its result. */
    public Object jsExecuteMethod(String method) {
        return ((JavascriptExecutor) uiWebDriver).executeScript("return arguments[0]." + method, element());
    }

    public boolean waitForElementTobeDisplayed(int... optTimeout) {
        return elementExists() && null != waitFor(uiWebDriver, ExpectedConditions.visibilityOf(element()), optTimeout);
    }

    public boolean waitForElementToDisappear(int... optTimeout) {
        return !elementExists() || null != waitFor(uiWebDriver, ExpectedConditions.invisibilityOf(element()), optTimeout);
    }

    /** Every match of loc in the whole page, waiting for the first one. */
    public static List<WebElement> getElements(WebDriver driver, IJSONA loc, int... optTimeout) {
        return find(driver, driver, loc, optTimeout);
    }

    /** Every match of loc under this element. */
    public List<WebElement> getElements(IJSONA loc) {
        return element().findElements(by(loc));
    }

    //------------------------------------------------------------------------------------------------------------------

    void switchToSelf() {
        uiWebDriver.switchTo().frame(wElement);
    }

    /**
     * Makes the element's frame current, or the top document for an element with no frame, when
     * the page's driver is elsewhere.
     */
    private void switchToOwningFrame() {
        if (owningFrame != owningPage.currentFrame) {
            if (null == owningFrame) uiWebDriver.switchTo().defaultContent();
            else owningFrame.setAsCurrent(owningPage.currentFrame);
            owningPage.currentFrame = owningFrame;
        }
    }

    /** The element, with its frame made current. */
    private WebElement element() {
        switchToOwningFrame();
        return wElement;
    }

    private List<WebElement> locate(int... optTimeout) {
        switchToOwningFrame();
        SearchContext context = null == parent ? uiWebDriver : parent.wElement;
        return find(uiWebDriver, context, (IJSONA) config.elementConfig.get("/loc"), optTimeout);
    }

    private static List<WebElement> find(WebDriver driver, SearchContext context, IJSONA loc, int... optTimeout) {
        By by = by(loc);
        List<WebElement> found = waitFor(driver, d -> {
            List<WebElement> matches = context.findElements(by);
            return matches.isEmpty() ? null : matches;
        }, optTimeout);
        return null == found ? List.of() : found;
    }

    /** The condition's value, or null when it is not met in time. */
    private static <V> V waitFor(WebDriver driver, Function<WebDriver, V> condition, int... optTimeout) {
        try {
            return new WebDriverWait(driver, optTimeout.length > 0 ? optTimeout[0] : DEFAULT_TIMEOUT)
                    .ignoring(StaleElementReferenceException.class).until(condition);
        } catch (TimeoutException ex) {
            return null;
        }
    }

    private static WebElement first(List<WebElement> elements) {
        return elements.isEmpty() ? null : elements.get(0);
    }

    static By by(IJSONA loc) {
        String value = (String) loc.get(1);
        return switch ((String) loc.get(0)) {
            case "id" -> By.id(value);
            case "name" -> By.name(value);
            case "css" -> By.cssSelector(value);
            case "xpath" -> By.xpath(value);
            case "className" -> By.className(value);
            case "tagName" -> By.tagName(value);
            case "linkText" -> By.linkText(value);
            case "partialLinkText" -> By.partialLinkText(value);
            default -> throw new IllegalArgumentException("Unknown locator strategy " + loc.get(0));
        };
    }
}
