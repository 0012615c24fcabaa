// Stand-in for Firestore's Mutation (library internal, compile-only).
package model;

public class Mutation {
}
