/*
 * AstNode subtype with no members, the shared base of Literal and Statement.
 */
package syntax;

import tree.AstNode;

public abstract class Expression extends AstNode {
    public Expression() {
    }
}
