/*
 * Builds test pages from the capabilities file and serves the files beside it over HTTP on a
 * loopback port, so a browser can load them. url starts one shared server on first use and maps a
 * file name to its address. loc and config turn a locator strategy and value into element settings
 * bound to this page.
 */
package com.bh.at.uiutils;

import com.bh.at.iuiutils.IConfig;
import com.bh.commonbaseutils.CJSONO;
import com.bh.icommonbaseutils.IJSONO;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * The tests' page: built from src/test/resources/capabilities.json, with the files beside it served
 * on a loopback port.
 */
class TestPage extends CBrowserPage {
    static final Path RESOURCES = Path.of("src", "test", "resources");
    static final IConfig.IConfigCreator CREATOR = new CConfig.ConfigCreator();
    private static HttpServer server;

    TestPage()                          { super(caps()); }
    TestPage(boolean createNewBrowser)  { super(caps(), createNewBrowser); }

    /**
     * The IOException is wrapped because the constructors call this inside super(...), where a
     * checked exception would force a throws clause on them.
     */
    static IJSONO caps() {
        try {
            return new CJSONO(Files.readString(RESOURCES.resolve("capabilities.json")));
        } catch (IOException ex) {
            throw new UncheckedIOException(ex);
        }
    }

    /**
     * Synchronized so that two concurrent first calls can't each create a server.
     */
    static synchronized String url(String file) throws IOException {
        if (null == server) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/", exchange -> {
                byte[] body = Files.readAllBytes(RESOURCES.resolve(exchange.getRequestURI().getPath().substring(1)));
                exchange.getResponseHeaders().add("Content-Type", "text/html");
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
                exchange.close();
            });
            server.start();
        }
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/" + file;
    }

    static IJSONO loc(String strategy, String value) {
        // For loc("id", "heading") this gives {"loc": ["id", "heading"]}.
        return new CJSONO("{\"loc\": [\"" + strategy + "\", \"" + value + "\"]}");
    }

    IConfig config(String strategy, String value) {
        return CREATOR.createConfig(loc(strategy, value), this);
    }
}
