// Stand-in for Firebase Firestore's Query: filters and orders over one collection of the store.
package com.google.firebase.firestore;

import F4.DocumentStore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Immutable: each filter or order gives a new query. get() reads the collection from the store,
 * keeps the documents that pass every filter, and sorts them by the orders (by document id when
 * there is none); a document without an ordered field is left out, as Firestore does.
 * orderBy(field) orders ascending; b() turns the last order round (descending).
 */
public class Query {

    /** One filter: the field equals the value, or (arrayContains) the field is a list holding it. */
    private static final class Filter {
        final String field;
        final boolean arrayContains;
        final Object value;

        Filter(String field, boolean arrayContains, Object value) {
            this.field = field;
            this.arrayContains = arrayContains;
            this.value = value;
        }
    }

    private static final class Order {
        final String field;
        final boolean descending;

        Order(String field, boolean descending) {
            this.field = field;
            this.descending = descending;
        }
    }

    /** The collection path (a) and the instance (b), as the library internals read them. */
    public final Object a;
    public final FirebaseFirestore b;
    private final List<Filter> filters;
    private final List<Order> orders;

    /** The form the library internals use. */
    public Query(Object collectionPath, FirebaseFirestore firestore) {
        this(collectionPath, firestore, new ArrayList<>(), new ArrayList<>());
    }

    private Query(Object collectionPath, FirebaseFirestore firestore, List<Filter> filters, List<Order> orders) {
        this.a = collectionPath;
        this.b = firestore;
        this.filters = filters;
        this.orders = orders;
    }

    private Query withFilter(Filter filter) {
        List<Filter> newFilters = new ArrayList<>(filters);
        newFilters.add(filter);
        return new Query(a, b, newFilters, orders);
    }

    private Query withOrder(Order order) {
        List<Order> newOrders = new ArrayList<>(orders);
        newOrders.add(order);
        return new Query(a, b, filters, newOrders);
    }

    public Query whereEqualTo(String field, Object value) {
        return withFilter(new Filter(field, false, value));
    }

    public Query whereArrayContains(String field, Object value) {
        return withFilter(new Filter(field, true, value));
    }

    public Query orderBy(String field) {
        return withOrder(new Order(field, false));
    }

    /** Turns the last order round: orderBy(field).b() orders by field descending. */
    public Query b() {
        if (orders.isEmpty()) {
            return this;
        }
        List<Order> newOrders = new ArrayList<>(orders);
        Order last = newOrders.remove(newOrders.size() - 1);
        newOrders.add(new Order(last.field, !last.descending));
        return new Query(a, b, filters, newOrders);
    }

    public Task<QuerySnapshot> get() {
        return get(Source.DEFAULT);
    }

    /** Any source reads the store. */
    public Task<QuerySnapshot> get(Source source) {
        try {
            DocumentStore.checkRead("documents");
        } catch (FirebaseFirestoreException e) {
            return Tasks.forException(e);
        }
        List<DocumentSnapshot> found = new ArrayList<>();
        for (Map.Entry<String, Map<String, Object>> entry : DocumentStore.readCollection((String) a).entrySet()) {
            if (matches(entry.getValue())) {
                found.add(new DocumentSnapshot(b, entry.getKey(), entry.getValue()));
            }
        }
        if (!orders.isEmpty()) {
            List<DocumentSnapshot> ordered = new ArrayList<>();
            for (DocumentSnapshot snapshot : found) {
                boolean hasAll = true;
                for (Order order : orders) {
                    hasAll &= snapshot.get(order.field, Object.class) != null;
                }
                if (hasAll) {
                    ordered.add(snapshot);
                }
            }
            Collections.sort(ordered, (x, y) -> {
                for (Order order : orders) {
                    int result = compareValues(x.get(order.field, Object.class), y.get(order.field, Object.class));
                    if (result != 0) {
                        return order.descending ? -result : result;
                    }
                }
                return 0;
            });
            found = ordered;
        }
        return Tasks.forResult(new QuerySnapshot(found));
    }

    private boolean matches(Map<String, Object> data) {
        for (Filter filter : filters) {
            Object value = data.get(filter.field);
            if (filter.arrayContains) {
                boolean found = false;
                if (value instanceof List) {
                    for (Object item : (List<?>) value) {
                        found |= sameValue(item, filter.value);
                    }
                }
                if (!found) {
                    return false;
                }
            } else if (!sameValue(value, filter.value)) {
                return false;
            }
        }
        return true;
    }

    private static boolean sameValue(Object x, Object y) {
        if (x instanceof Number && y instanceof Number) {
            return ((Number) x).doubleValue() == ((Number) y).doubleValue();
        }
        return x == null ? y == null : x.equals(y);
    }

    /** Orders values by type first (boolean, number, timestamp, text, other), then by value. */
    private static int compareValues(Object x, Object y) {
        int rank = Integer.compare(rank(x), rank(y));
        if (rank != 0) {
            return rank;
        }
        if (x instanceof Boolean) {
            return ((Boolean) x).compareTo((Boolean) y);
        } else if (x instanceof Number) {
            return Double.compare(((Number) x).doubleValue(), ((Number) y).doubleValue());
        } else if (x instanceof Timestamp) {
            return ((Timestamp) x).toDate().compareTo(((Timestamp) y).toDate());
        } else if (x instanceof String) {
            return ((String) x).compareTo((String) y);
        }
        return 0;
    }

    private static int rank(Object value) {
        if (value instanceof Boolean) {
            return 0;
        } else if (value instanceof Number) {
            return 1;
        } else if (value instanceof Timestamp) {
            return 2;
        } else if (value instanceof String) {
            return 3;
        }
        return 4;
    }
}
