/*
 * AstNode base that fixes its name at construction; it cannot be changed later.
 */
package syntax;

import tree.AstNode;

public abstract class NamedElement extends AstNode {

    public NamedElement(String name) {
        this.name = name;
    }

    public final String name;

}
