/*
 * Property and container base whose single value field holds storage of a type chosen by kind. The
 * int constructor picks an ArrayDeque for kind 1, a LinkedHashMap for 5, an identity-based set for
 * 7, nothing for 8 and a HashMap otherwise. The StorageWrapper constructor sets kind 6. The other
 * two constructors store what they are given. Each method casts value to the type it needs:
 * getItems and isEmpty use a List, addToPool an ArrayDeque, updateMember a Set, the property
 * methods a HashMap and closeChildren a StorageWrapper. So a method works only on an object whose
 * kind supplied that type.
 */
package pdf;

import pool.PoolItem;

import listener.ListenerAdapter;
import listener.ProofUrlListener;
import listener.ReceiptSentCallback;
import listener.RenderContext;
import listener.SearchTextWatcher;

import properties.TextAlignment;
import properties.TransparentColor;
import properties.UnitValue;

import support.Container;
import support.Storage;
import support.StorageWrapper;
import support.Transform;

import android.content.Context;

import buffer.Buffers;

import com.google.android.gms.common.internal.Preconditions;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import pager.PagerHost;

import holder.ResourceHolder;

import colors.Color;

import metrics.Metrics;

import items.ListItem;

import render.Renderer;

public abstract class PdfBaseObject implements PdfProperties, SearchTextWatcher, Container, ResourceHolder {

    /**
     * The caller must pass a value whose type matches the casts that the methods used with this
     * kind perform.
     */
    public PdfBaseObject(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Kind 6 marks a StorageWrapper value, which closeChildren later unwraps.
     */
    public PdfBaseObject(StorageWrapper storageWrapper) {
        this.kind = 6;
        Preconditions.checkNotNull(storageWrapper);
        this.value = storageWrapper;
    }

    public PdfBaseObject(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1:
                {
                    char[] chars = Buffers.chars;
                    // The initial capacity of 20 matches the cap that addToPool enforces.
                    this.value = new ArrayDeque(20);
                    return;
                }
            case 5:
                this.value = new LinkedHashMap();
                return;
            case 7:
                // Members are compared by reference, so two equal but distinct objects count as
                // separate members in updateMember.
                this.value = Collections.newSetFromMap(new IdentityHashMap());
                return;
            // Kind 8 leaves value null.
            case 8:
                return;
            default:
                // Every other kind, including 0, gets the HashMap that the property methods read
                // and write.
                this.value = new HashMap();
                return;
        }
    }

    @Override
    public Context getContext() {
        // Throws NullPointerException, as getStorage, getMetrics, getRenderer and getTransform
        // also do.
        throw null;
    }

    public abstract String getName();

    @Override
    public Storage getStorage() {
        throw null;
    }

    @Override
    public Metrics getMetrics() {
        throw null;
    }

    @Override
    public List getItems() {
        // Only the (Object, int) constructor can supply a List here.
        return (List) this.value;
    }

    @Override
    public boolean has(int property) {
        // Goes through containsProperty, so a subclass override changes has too. A key stored with
        // a null value still counts as present.
        return containsProperty(property);
    }

    @Override
    public ProofUrlListener createReader(ReceiptSentCallback context) {
        // The argument is ignored. value is wrapped as a RenderContext with mode 2.
        return new ListenerAdapter((RenderContext)value, 2);
    }

    /**
     * Returns fixed defaults without reading the map: a zero point value for properties 43 to 50,
     * and null for every other property.
     */
    @Override
    public Object getProperty(int property) {
        switch (property) {
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
            case 49:
            case 50:
                return UnitValue.createPointValue(0.0f);
            default:
                return null;
        }
    }
    
    public abstract void onActivated();

    public abstract void onDeactivated();

    public void addToPool(PoolItem poolItem) {
        // Offers only while the pool holds fewer than 20 items, so an item offered to a full pool
        // is silently dropped.
        ArrayDeque arrayDeque = (ArrayDeque) this.value;
        if (arrayDeque.size() < 20) {
            arrayDeque.offer(poolItem);
        }
    }

    @Override
    public boolean isEmpty() {
        List list = (List) this.value;
        // Empty means no items, or exactly one item that is blank. Only that single item must be a
        // ListItem.
        return list.isEmpty() || (list.size() == 1 && ((ListItem) list.get(0)).isBlank());
    }

    public abstract void applyOptions(PagerHost pagerHost);

    /**
     * put replaces any earlier value under the same key. Storing null keeps the key present.
     */
    @Override
    public void setProperty(int property, Object propertyValue) {
        ((HashMap) this.value).put(Integer.valueOf(property), propertyValue);
    }

    /**
     * A non-null colour is stored under 21 as a TransparentColor with opacity 1.0.
     */
    public void setColor(Color color) {
        // A null colour stores null under 21 instead of removing it, so has(21) stays true.
        setProperty(21, color != null ? new TransparentColor(color, 1.0f) : null);
    }

    public void setAlignment(TextAlignment alignment) {
        setProperty(70, alignment);
    }

    public abstract void setHorizontalScale(float horizontalScale);

    public abstract void setVerticalScale(float verticalScale);

    /**
     * size is read before the change. So onActivated fires only when a member goes into an empty
     * set (0 to 1), and onDeactivated only when a successful removal empties it (1 to 0). Removing
     * an absent member fires nothing.
     */
    public void updateMember(Object member, boolean add) {
        Set set = (Set) this.value;
        int size = set.size();
        if (add) {
            set.add(member);
            if (size == 0) {
                onActivated();
                return;
            }
            return;
        }
        if (set.remove(member) && size == 1) {
            onDeactivated();
        }
    }

    public void closeChildren() {
        // The storage is released first and flushed afterwards, with both steps acting on the same
        // Storage instance.
        Storage storage = ((StorageWrapper)value).storage;
        StorageWrapper.release(storage);
        storage.flushAll();
    }
    
    public boolean containsProperty(int property) {
        return ((HashMap) this.value).containsKey(Integer.valueOf(property));
    }

    /**
     * Deletes the key itself, so has and containsProperty return false afterwards.
     */
    @Override
    public void removeProperty(int property) {
        ((HashMap) this.value).remove(Integer.valueOf(property));
    }

    @Override
    public Renderer getRenderer() {
        throw null;
    }

    @Override
    public Transform getTransform() {
        throw null;
    }

    @Override
    public String toString() {
        // Kind 3 expects a String value. Kind 9 prints "values=[a, b]" for a list holding a and b,
        // and an empty string for an empty list.
        switch (kind) {
            case 3:
                return (String) this.value;
            case 9:
                List list = (List) this.value;
                StringBuilder sb = new StringBuilder();
                if (!list.isEmpty()) {
                    sb.append("values=");
                    sb.append(Arrays.toString(list.toArray()));
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    /**
     * Fixed at construction; it decides which type value holds.
     */
    public final int kind;
    public Object value;
}
