/*
 * Document built on a kind 0 base, so its properties live in a HashMap. executeAction records an
 * action and passes its object to a PdfWriter that is created on first use. For a ContentAction
 * with ranges, it then drops the entries and nodes that fall in the covered rows and moves the
 * action's offset past them. close drains the writer's deferred work, registers the catalog again,
 * releases any remaining objects and streams, finishes the writer and closes the stream.
 * getProperty returns fixed defaults and creates a font, a resource map and graphics settings
 * lazily, caching each in a field.
 */
package pdf;

import factory.FontFactory;

import action.ContentAction;
import action.PdfAction;
import action.PdfActionBase;
import action.PdfElement;
import action.PdfNode;
import action.PdfRange;

import document.PdfDictionary;

import exception.PdfException;

import filter.ObjectFilter;

import font.PdfFont;

import graphics.GraphicsSettings;

import resource.ResourceMap;

import properties.UnitValue;

import output.PdfObject;
import output.PdfWriter;
import output.PropertyObject;

import util.StringUtils;

import names.FontNames;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import pager.PagerHost;

import stream.PdfStream;

public final class PdfDocument extends PdfBaseObject implements Closeable {
    /**
     * The action is converted before the writer exists. The writer receives the value rollback has
     * at its creation, so later changes to rollback do not reach it.
     */
    public final void applyAction(final PdfActionBase action) {
        PdfObject object = action.toObject();
        resolveDocument();
        if (writer == null) {
            writer = new PdfWriter(this, this.rollback);
        }
        writer.register(object);
    }

    public final void executeAction(final PdfAction action) {
        // The closed check runs before anything is recorded, so a closed document leaves actions
        // unchanged.
        if (this.stream.closed) {
            throw new PdfException("Document was closed. It is impossible to execute action.");
        } else {
            ArrayList actions = this.actions;
            actions.add(action);
            applyAction(action);
            // With rollback set, the list keeps the action only while applyAction runs; the last
            // entry is removed afterwards.
            if (this.rollback) {
                actions.remove(actions.size() - 1);
            }

            if (action instanceof ContentAction) {
                ContentAction contentAction = (ContentAction) action;
                ArrayList ranges = contentAction.ranges;
                if (ranges != null && !ranges.isEmpty()) {
                    // firstRow is the start of the first range, and lastRow is the end of the range
                    // given by StringUtils.elementAt(1, ranges).
                    int firstRow = ((PdfRange) ranges.get(0)).start;
                    int lastRow = ((PdfRange) StringUtils.elementAt(1, contentAction.ranges)).end;
                    ArrayList flushedCells = new ArrayList();

                    ArrayList entries = contentAction.entries;
                    int size = entries.size();
                    // Matches are collected first and removed with removeAll afterwards, so
                    // entries is not modified while it is being iterated.
                    for (int entryIndex = 0; entryIndex < size; entryIndex++) {
                        PdfElement item = (PdfElement) entries.get(entryIndex);
                        int rowIndex = ((PdfNode) item).index;
                        // Bounds are inclusive: with firstRow=4 and lastRow=6, entries with index
                        // 4, 5 and 6 are removed.
                        if (rowIndex >= firstRow && rowIndex <= lastRow) {
                            flushedCells.add(item);
                        }
                    }

                    contentAction.entries.removeAll(flushedCells);

                    // Removes at the same position each time, because every removal shifts later
                    // nodes left. With the removal below, lastRow - firstRow + 1 nodes go in all.
                    // Example: offset 2, firstRow=4, lastRow=6 removes index 2 three times.
                    for (int removal = 0; removal < lastRow - firstRow; ++removal) {
                        contentAction.nodes.remove(firstRow - contentAction.offset);
                    }

                    // The last node removed at that position becomes selected. So each node in
                    // nodes is a PdfNode array.
                    contentAction.selected = (PdfNode[]) contentAction.nodes.remove(firstRow - contentAction.offset);
                    PdfRange range = (PdfRange) StringUtils.elementAt(1, contentAction.ranges);
                    // Later row numbers are taken relative to the row after the range; for
                    // example, an end of 6 gives an offset of 7. Clearing ranges makes a repeat
                    // call skip this block.
                    contentAction.offset = range.end + 1;
                    contentAction.ranges = null;
                }
            }
        }
    }

    @Override
    public final void close() {
        PdfWriter writer = this.writer;
        if (writer != null) {
            // Property 89 is read once. When it is true, a new ObjectFilter replaces writer.filter
            // before every flush.
            boolean collapsingMargins = Boolean.TRUE.equals((Boolean) writer.getProperty(89));
            // Repeats until flushPending leaves deferred empty, so the loop ends only when that
            // happens.
            while (!writer.deferred.isEmpty()) {
                if (collapsingMargins) {
                    writer.filter = new ObjectFilter(writer, null);
                }
                writer.flushPending();
            }
            PdfObject catalog = writer.catalog;
            // The catalog gets property 81 set to FALSE, and the field is cleared before the
            // catalog is registered again.
            if (catalog != null) {
                ((PropertyObject) catalog).setProperty(81, Boolean.FALSE);
                PdfObject released = writer.catalog;
                writer.catalog = null;
                writer.register(released);
            }
            // Runs only on a writer that is not finished. Each object and then each stream is
            // released, after which both lists are emptied.
            if (!writer.finished) {
                ArrayList objects = writer.objects;
                int objectCount = objects.size();
                for (int index = 0; index < objectCount; index++) {
                    writer.releaseObject((PdfObject) objects.get(index));
                }
                ArrayList streams = writer.streams;
                int streamCount = streams.size();
                for (int index = 0; index < streamCount; index++) {
                    writer.releaseObject((PdfObject) streams.get(index));
                }
                writer.objects.clear();
                writer.streams.clear();
            }
            writer.finish(true);
            PdfDictionary dict = (PdfDictionary) writer.getProperty(108);
        }
        // The stream is closed whether or not a writer was ever created.
        stream.close();
    }

    /**
     * Kind 0 falls to the base default, which gives the HashMap property store. stream and actions
     * stay null.
     */
    public PdfDocument(int kind) {
        super(kind);
    }

    /**
     * Takes pdf.PdfWriter, a different type from the output.PdfWriter held in writer, and wraps it
     * in the PdfStream. Only this constructor sets stream and actions, which executeAction and
     * close read.
     */
    public PdfDocument(pdf.PdfWriter writer) {
        this(0);
        this.stream = new PdfStream(writer);
        this.actions = new ArrayList();
    }

    // Abstract members of the base type that this document type does not implement.
    @Override
    public void applyOptions(PagerHost pagerHost) {
        throw new AbstractMethodError();
    }

    @Override
    public String getName() {
        throw new AbstractMethodError();
    }

    @Override
    public void onActivated() {
        throw new AbstractMethodError();
    }

    @Override
    public void onDeactivated() {
        throw new AbstractMethodError();
    }

    @Override
    public void setHorizontalScale(float horizontalScale) {
        throw new AbstractMethodError();
    }

    @Override
    public void setVerticalScale(float verticalScale) {
        throw new AbstractMethodError();
    }

    /**
     * Always returns null, so property 108 also yields null.
     */
    public final PdfDictionary resolveDocument() {
        return null;
    }

    /**
     * Never reads the map; stored values come back through getValue. Unlike the base class, 43 to
     * 46 give a boxed 36.0f and 47 to 50 give null. Property 71 yields an Integer 0, 72 a Float 0,
     * 61 0.75f and 24 a 12-point value. The font is Helvetica from FontFactory. An IOException
     * from these lookups is rethrown unchecked with its message.
     */
    @Override
    public final java.lang.Object getProperty(int property) {
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
                return 36.0f;
            default:
                try {
                    switch (property) {
                        case 20:
                            if (font == null) {
                                font = FontFactory.create(FontNames.of("Helvetica"));
                            }
                            return font;
                        case 24:
                            return UnitValue.createPointValue(12.0f);
                        case 91:
                            if (resources == null) {
                                resources = new ResourceMap();
                            }
                            return resources;
                        case 108:
                            return resolveDocument();
                        case 61:
                            return 0.75f;
                        case 62:
                            if (graphicsSettings == null) {
                                graphicsSettings = new GraphicsSettings();
                            }
                            return graphicsSettings;
                        case 71:
                            return 0;
                        case 72:
                            return 0.0f;
                        default:
                            return null;
                    }
                } catch (IOException e) {
                    throw new RuntimeException(e.toString(), e);
                }
        }
    }

    @Override
    public final java.lang.Object getValue(int property) {
        // The key is autoboxed to Integer, matching the keys setProperty stores. Returns null both
        // for an absent key and for one stored with null.
        return ((HashMap) value).get(property);
    }

    /**
     * Keys are boxed the same way as in getValue and containsProperty, so all three see the same
     * entries.
     */
    @Override
    public final void setProperty(int property, java.lang.Object propertyValue) {
        ((HashMap) value).put(property, propertyValue);
    }

    @Override
    public final boolean containsProperty(int property) {
        return ((HashMap) value).containsKey(property);
    }

    /**
     * Deletes the key, unlike storing null under it.
     */
    @Override
    public final void removeProperty(int property) {
        ((HashMap) value).remove(Integer.valueOf(property));
    }

    /**
     * Created by applyAction on first use and closed out in close.
     */
    public PdfWriter writer;
    /**
     * Read when the writer is created and after every executeAction.
     */
    public boolean rollback;
    /**
     * Holds executed actions in order; with rollback set, none are kept.
     */
    public ArrayList actions;
    /**
     * Cache for property 20, filled on the first request.
     */
    public PdfFont font;
    /**
     * Cache for property 62, filled on the first request.
     */
    public GraphicsSettings graphicsSettings;
    /**
     * Cache for property 91, filled on the first request.
     */
    public ResourceMap resources;
    /**
     * Checked by executeAction and closed at the end of close.
     */
    public PdfStream stream;
}
