/*
 * Element tests on elements.html and frames.html, built through uif with TestPage configs. Most
 * tests use read, which inits with a 2-second timeout and then collects data. As the canvas test
 * shows, some members only work once collectData has run. The tests cover each locator strategy
 * and element kind, checkboxes, selects, a busy indicator, canvas world clicks, frames, parents,
 * element lists and batched actions.
 */
package com.bh.at.uiutils;

import static com.bh.at.uiutils.UIUtilsFactory.uif;
import static org.junit.jupiter.api.Assertions.*;

import com.bh.at.iuiutils.IAction;
import com.bh.at.iuiutils.IBusy;
import com.bh.at.iuiutils.ICanvas;
import com.bh.at.iuiutils.ICheckbox;
import com.bh.at.iuiutils.IDiv;
import com.bh.at.iuiutils.IElement;
import com.bh.at.iuiutils.IFrame;
import com.bh.at.iuiutils.IPath;
import com.bh.at.iuiutils.ISelect;
import com.bh.at.iuiutils.IText;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ElementsTest {
    static TestPage page;

    @BeforeAll static void open()  { page = new TestPage(); }
    @AfterAll static void close()  { page.quit(); }
    @BeforeEach void load() throws IOException { page.launch(TestPage.url("elements.html")); }

    /**
     * Returns the element itself, so a located and read element can be used inline in asserts.
     */
    private static <T extends IElement> T read(T element) {
        element.init(2);
        element.collectData();
        return element;
    }

    private static String text(IElement element) { return read(element).getAttribute("textContent"); }

    @Test void locatesAndReadsEachKind() {
        assertArrayEquals(new String[] {"id", "button"}, page.config("id", "button").getLocator());
        assertEquals("Save", text(uif.getButton(page.config("id", "button"))));
        assertEquals("Go", read(new CInpButton(page.config("css", "input[type=button]"))).getAttribute("value"));
        assertEquals("Top", text(uif.getAnchor(page.config("partialLinkText", "To"))));
        assertEquals("typed", read(uif.getInput(page.config("name", "input"))).getAttribute("value"));
        assertEquals("Hello world", read(uif.getText(page.config("id", "text"))).getTextContent());
        assertEquals("notes", read(uif.getTextArea(page.config("tagName", "textarea"))).getAttribute("value"));
        assertEquals("A div", text(uif.getDiv(page.config("xpath", "//div[@id='div']"))));
        assertEquals("*", text(uif.getIcon(page.config("className", "icon"))));
        assertEquals("logo", read(uif.getImg(page.config("id", "img"))).getAttribute("alt"));
        assertEquals("A para", text(uif.getPara(page.config("css", "p#para"))));
        assertEquals("20", read(uif.getRect(page.config("id", "rect"))).getAttribute("width"));
        assertEquals("any", read(new CGeneric(page.config("id", "generic"))).getAttribute("title"));
        IPath path = read(uif.getPath(page.config("id", "path")));
        assertEquals("rgb(255, 0, 0)", path.getFill());
        assertEquals("rgb(0, 0, 255)", path.getStroke());

        // No element has id missing: init(1) gives up after about a second without throwing, and
        // hasElements is then false.
        IDiv missing = uif.getDiv(page.config("id", "missing"));
        missing.init(1);
        assertFalse(missing.hasElements());
        // label is not a known locator strategy, so init throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> uif.getDiv(page.config("label", "x")).init(1));
    }

    @Test void checksCheckboxes() {
        ICheckbox check = read(uif.getCheckbox(page.config("id", "check")));
        assertTrue(check.check().isChecked());
        // Calling check on a box that is already checked leaves it checked rather than toggling it
        // off.
        assertTrue(check.check().isChecked());
        assertFalse(check.uncheck().isChecked());
    }

    @Test void selectsOptions() {
        ISelect single = read(uif.getSelect(page.config("id", "single")));
        assertFalse(single.isMultiSelectAllowed());
        assertEquals(List.of("a", "b"), single.getAllOptionsValue());
        assertEquals(List.of("Alpha", "Beta"), single.getAllOptionsText());
        assertEquals("b", single.selectByIndex(1).getFirstSelectedOptionValue());
        assertEquals("Alpha", single.selectByVisibleText("Alpha").getFirstSelectedOptionText());
        // A single-choice select refuses deselectAll with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, single::deselectAll);

        ISelect multi = read(uif.getSelect(page.config("id", "multi")));
        assertTrue(multi.isMultiSelectAllowed());
        // On a multiple select, selections add up: value r, index 1 and text Blue give r, g and b.
        multi.selectByValue("r").selectByIndex(1).selectByVisibleText("Blue");
        assertEquals(List.of("r", "g", "b"), multi.allSelectedOptionsValue());
        multi.deselectByValue("r").deselectByIndex(2);
        assertEquals(List.of("Green"), multi.allSelectedOptionsText());
        multi.selectByValue("b").deselectByVisibleText("Green");
        assertEquals(List.of("b"), multi.allSelectedOptionsValue());
        assertTrue(multi.deselectAll().allSelectedOptionsValue().isEmpty());

        long start = System.currentTimeMillis();
        // Unlike a missing div, a missing select makes init throw; the time check shows it still
        // keeps to the 1-second timeout.
        assertThrows(RuntimeException.class, () -> uif.getSelect(page.config("id", "missing")).init(1));
        assertTrue(System.currentTimeMillis() - start < 5000);
    }

    @Test void waitsForTheBusyIndicatorToComeAndGo() {
        IBusy busy = uif.getBusy(page.config("id", "busy"));
        page.jsExecuteScript("busy(300, 1500)");
        long start = System.currentTimeMillis();
        // With two timeouts, init returns only once the indicator has come and gone: at least 1400
        // ms pass, and its display ends as none.
        busy.init(2, 5);
        assertTrue(System.currentTimeMillis() - start >= 1400);
        assertEquals("none", busy.getStyle("display"));
    }

    @Test void clicksTheCanvasInWorldUnits() {
        ICanvas canvas = uif.getCanvas(page.config("id", "canvas"));
        canvas.init(2);
        // Before collectData and an extent, clickWorld does nothing and returns false.
        assertFalse(canvas.clickWorld(1, 1));
        canvas.collectData();
        assertFalse(canvas.setWorldExtent(0, 0, 0, 50));
        assertTrue(canvas.setWorldExtent(0, 0, 100, 50));
        // In the extent 0..100 by 0..50, world point (25, 10) is logged as canvas point 50,20, a
        // quarter of the width and a fifth of the height of a 200 by 100 canvas.
        assertTrue(canvas.clickWorld(25, 10));
        // x = 101 lies outside the extent, so false comes back and no click is logged.
        assertFalse(canvas.clickWorld(101, 10));
        // A reversed extent flips both axes: (75, 40) maps to (100 − 75) / 100 × 200 = 50 and (50
        // − 40) / 50 × 100 = 20, the same point as before.
        assertTrue(canvas.setWorldExtent(100, 50, 0, 0));
        assertTrue(canvas.clickWorld(75, 40));
        assertEquals("50,20;50,20", page.jsExecuteScript("return window.clicks.join(';')"));

        byte[] png = canvas.getPNG();
        byte[] jpg = canvas.getJPG();
        assertEquals('P', png[1]);
        assertEquals((byte) 0xD8, jpg[1]);
    }

    @Test void findsElementsInFramesAndFramesInFrames() throws IOException {
        page.launch(TestPage.url("frames.html"));
        IFrame outer = read(uif.getFrame(page.config("id", "outer")));
        // A config given outer as its frame is searched inside outer, so inner is a frame within a
        // frame.
        IFrame inner = read(uif.getFrame(TestPage.CREATOR.createConfig(TestPage.loc("id", "inner"), null, outer)));
        IText inInner = uif.getText(TestPage.CREATOR.createConfig(TestPage.loc("id", "where"), null, inner));
        IText inOuter = uif.getText(TestPage.CREATOR.createConfig(TestPage.loc("id", "where"), null, outer));
        IText top = uif.getText(page.config("id", "where"));
        // The same id where is read in three documents one after another, and each text still
        // reads its own frame's content without any switch by the caller.
        assertEquals("inner frame", read(inInner).getTextContent());
        assertEquals("outer frame", read(inOuter).getTextContent());
        assertEquals("top", read(top).getTextContent());
        assertEquals("inner frame", inInner.getAttribute("textContent"));
        IDiv box = read(uif.getDiv(TestPage.CREATOR.createConfig(TestPage.loc("id", "box"), null, outer)));
        // With box as the parent, p is searched only under box, which lies in outer.
        assertEquals("in box", text(uif.getText(TestPage.CREATOR.createConfig(TestPage.loc("tagName", "p"), box, outer))));
    }

    @Test void listsEveryMatchPageWideOrUnderAParent() {
        List<String> seen = new ArrayList<>();
        CElements<IText> items = new CElements<>(uif::getText, page.config("css", "li.item"));
        // init calls the action with each match and its index, giving 0one to 3four.
        items.init((item, ndx) -> seen.add(ndx + item.getAttribute("textContent")), 2).collectData();
        assertEquals(List.of("0one", "1two", "2three", "3four"), seen);
        assertEquals(4, items.size());
        assertEquals("two", items.get(1).getTextContent());
        assertSame(items.get(0), items.iterator().next());

        IDiv list = read(uif.getDiv(page.config("id", "list")));
        // Under the list div only three li.item elements match; the fourth lies outside it.
        CElements<IText> under = new CElements<>(uif::getText, TestPage.CREATOR.createConfig(TestPage.loc("css", "li.item"), list));
        assertEquals(3, under.init().collectData().size());
        assertTrue(under.hasElements());
    }

    @Test void locatesAChildWithinItsParent() {
        IDiv other = read(uif.getDiv(page.config("id", "other")));
        // Searching under other finds its own li, four, not the first li on the page.
        IText child = uif.getText(TestPage.CREATOR.createConfig(TestPage.loc("tagName", "li"), other));
        assertEquals("four", read(child).getTextContent());
    }

    @Test void performsBatchedActionsInOrder() {
        IText text = uif.getText(page.config("id", "text"));
        IText fresh = uif.getText(page.config("id", "fresh"));
        IAction action = uif.getAction(new CWrappedElement(text), 2);
        action.addElement(fresh, true, 3);
        page.jsExecuteScript("refresh(500)");
        action.performAction();
        assertEquals("Hello world", text.getTextContent());
        // After performAction both elements are located and read: text gives Hello world, and
        // fresh, added with refresh set, gives new.
        assertEquals("new", fresh.getTextContent());
    }
}
