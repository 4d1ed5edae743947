/*
 * Shows a caller's own page. createComponents binds a heading text, a status select and a list of
 * order texts to locators, initComponents passes a timeout to all three, and collectData reads the
 * heading and the orders. The fields stay null until createComponents has run, so the other two
 * depend on it. main loads capabilities from the test resources, opens example.html, initialises
 * with 5, collects and prints the values, and quits the page in a finally block.
 */
package com.bh.at.uiutils.example;

import com.bh.at.iuiutils.IConfig;
import com.bh.at.iuiutils.ISelect;
import com.bh.at.iuiutils.IText;
import com.bh.at.uiutils.CBrowserPage;
import com.bh.at.uiutils.CConfig;
import com.bh.at.uiutils.CElements;
import com.bh.at.uiutils.UIUtilsFactory;
import com.bh.commonbaseutils.CJSONO;
import com.bh.icommonbaseutils.IJSONO;

import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Example: a page of the caller's, built from JSON capabilities, that reads a small HTML file.
 */
public class ExamplePage extends CBrowserPage {
    private final IConfig.IConfigCreator creator = new CConfig.ConfigCreator();
    private IText heading;
    private ISelect status;
    private CElements<IText> orders;

    public ExamplePage(IJSONO capabilities) { super(capabilities); }

    private IConfig config(String elementConfig) {
        return creator.createConfig(new CJSONO(elementConfig), this);
    }

    @Override protected ExamplePage createComponents() {
        heading = UIUtilsFactory.uif.getText(config("{\"loc\": [\"id\", \"heading\"]}"));
        status = UIUtilsFactory.uif.getSelect(config("{\"loc\": [\"id\", \"status\"]}"));
        // CElements is given the factory method so it can make one IText for each element matching
        // li.order; main iterates over these.
        orders = new CElements<>(UIUtilsFactory.uif::getText, config("{\"loc\": [\"css\", \"li.order\"]}"));
        return this;
    }

    @Override public ExamplePage initComponents(int... optTimeout) {
        heading.init(optTimeout);
        status.init(optTimeout);
        orders.init(optTimeout);
        return this;
    }

    /**
     * status is not collected here; main reads its selected option directly.
     */
    @Override public ExamplePage collectData() {
        heading.collectData();
        orders.collectData();
        return this;
    }

    public static void main(String[] args) throws Exception {
        ExamplePage page = new ExamplePage(new CJSONO(Files.readString(Path.of("src/test/resources/capabilities.json"))));
        try {
            page.launchFile("src", "test", "resources", "example.html");
            page.init(5);
            page.collectData();
            System.out.println("title:   " + page.getBrowser().getTitle());
            System.out.println("heading: " + page.heading.getTextContent());
            System.out.println("status:  " + page.status.getFirstSelectedOptionText());
            for (IText order : page.orders) System.out.println("order:   " + order.getTextContent());
        } finally {
            page.quit();
        }
    }
}
