/*
 * Holds JavaScript snippets as Java string constants, to be run through a Selenium-style script
 * executor that exposes its extra parameters as arguments[0], arguments[1] and so on. The scripts
 * cover synthetic drag and drop, a scripted click, scrolling, building an element path,
 * highlighting, and reading or writing localStorage and sessionStorage.
 */
package com.bh.at.uiutils;

/**
 * Utility class which consolidates common JavaScript.
 */
public class JS
{
  /**
   * Simulates drag and drop by dispatching DOM events rather than native input. The source is
   * arguments[0], at the top-left corner of its bounding box. The target is arguments[1] itself
   * when arguments[2] is undefined. With 'to', it is the element at point (arguments[2],
   * arguments[3]). With 'by', it is the element at the source corner shifted by those amounts: a
   * source at (100, 50) with 'by', 20, 0 targets the element at (120, 50). A plain object with
   * setData and getData goes along as dataTransfer, so drop handlers can read the data that
   * dragstart handlers set.
   */
  public static final String jsDnD = """

          function createEvent(eventName, options) {
            var event = document.createEvent("CustomEvent");
            event.initCustomEvent(eventName, true, true, null);

            event.view = window;
            event.detail = 0;
            event.ctrlKey = false;
            event.altKey = false;
            event.shiftKey = false;
            event.metaKey = false;
            event.button = 0;
            event.relatedTarget = null;

            /* if the clientX and clientY options are specified,
            also calculated the desired screenX and screenY values */
            if (options.clientX && options.clientY) {
              event.screenX = window.screenX + options.clientX;
              event.screenY = window.screenY + options.clientY;
            }

            /* copy the rest of the options into
            the event object */
            for (var prop in options) {
              event[prop] = options[prop];
            }

            return event;
          }

          function dispatchEvent(type, elem, x, y, dt) {

            let mev;
            if (dt) {
              mev = new createEvent(type, { clientX: x, clientY: y, dataTransfer: dt });
            } else {
              mev = new createEvent(type, { clientX: x, clientY: y });
            }

            let cancelled = !elem.dispatchEvent(mev);

            // console.log(cancelled);
          }

          let elem = arguments[0];
          let rect = elem.getBoundingClientRect();
          let x = rect.x;
          let y = rect.y;

          console.log('from', x, y, 'rect', rect);

          let dt = {
            dropEffect: "none",
            effectAllowed: "all",
            files: [],
            items: [],
            types: [],
            data: {},
            setData(format, data) {
              //console.log('setData', format, data);
              this.data[format] = data;
              this.items.push(data);
              this.types.push(format);
            },
            getData(format) {
              return (format in this.data) ? this.data[format] : ''
            }
          }

          dispatchEvent('mousedown', elem, x, y);
          dispatchEvent('dragstart', elem, x, y, dt);
          dispatchEvent('drag', elem, x, y, dt);

          let telem;

          if (arguments[2] !== void (0)) {

            if (arguments[1] === 'to') {
              x = arguments[2];
              y = arguments[3];
              telem = document.elementFromPoint(x, y);
          //console.log('to', telem);
            } else if (arguments[1] === 'by') {
              x = x + arguments[2];
              y = y + arguments[3];
              telem = document.elementFromPoint(x, y);
          //console.log('by', telem);
            } else {
              console.log('Invalid parameter', arguments[1])
            }
          } else {
            telem = arguments[1];
            rect = telem.getBoundingClientRect();
            x = rect.x;
            y = rect.y;
          }

          console.log('to', x, y, 'rect', rect);

          dispatchEvent('mousemove', telem, x, y);
          dispatchEvent('dragenter', telem, x, y, dt);
          dispatchEvent('dragover', telem, x, y, dt);
          dispatchEvent('drop', telem, x, y, dt);
          dispatchEvent('dragend', elem, x, y, dt);
          dispatchEvent('mouseup', telem, x, y);
      """;
  
  /**
   * Calls the DOM click() on arguments[0] from script instead of sending a native pointer action.
   */
  public static final String JS_CLICK = "arguments[0].click();";
  /**
   * Passing true aligns the element's top edge with the top of its scrollable ancestor.
   */
  public static final String SCROLL_INTO_VIEW = "arguments[0].scrollIntoView(true);";
  
  /**
   * Walks parentNode upward from arguments[0] and prepends each lowercase tag name, adding #id
   * when present, e.g. 'html body div#main span ' with a trailing space. It stops at a node
   * without tagName such as the document, or after 100 levels.
   */
  public static final String CSS_PATH = """
    var el = arguments[0];  count = 0;
      var path = '';
      while (el && (count < 100)) {
        count++;
        var tpath = el.tagName;
        if (tpath) {
          tpath = tpath.toLowerCase();
          if (el.id) {
            tpath += '#' + el.id;
          }
          path = tpath + ' ' + path;
          el = el.parentNode;
        } else {
            break;
        }
      }
      return path;""";
  
  /**
   * Replaces the whole inline style attribute, so earlier inline styles are lost; !important makes
   * the yellow background and red border win over stylesheet rules.
   */
  public static final String highlight = "arguments[0].setAttribute('style', 'background: yellow !important; border: 2px solid red !important;');";
  
  // Web storage scripts
  public static String lsClear = "window.localStorage.clear()";
  /**
   * Clear scripts return nothing, while the getters return the stored string or null when the key
   * is absent.
   */
  public static String ssClear = "window.sessionStorage.clear()";
  public static String lsGetItem = "return window.localStorage.getItem(arguments[0])";
  public static String ssGetItem = "return window.sessionStorage.getItem(arguments[0])";
  /**
   * Storage setItem returns undefined, so the Java caller receives null; the browser stores values
   * as strings.
   */
  public static String lsSetItem = "return window.localStorage.setItem(arguments[0], arguments[1])";
  public static String ssSetItem = "return window.sessionStorage.setItem(arguments[0], arguments[1])";
  /**
   * Reads the value before removing it, so the caller gets back the removed value, or null if the
   * key was not set.
   */
  public static String lsRemoveItem = "var item = window.localStorage.getItem(arguments[0]); window.localStorage.removeItem(arguments[0]); return item";
  public static String ssRemoveItem = "var item = window.sessionStorage.getItem(arguments[0]); window.sessionStorage.removeItem(arguments[0]); return item";
  
  
}
