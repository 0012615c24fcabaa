/*
 * Named node carrying a Block type reference and start and end offsets, all unset until assigned.
 */
package syntax;

import ast.Block;

public final class Parameter extends NamedElement {

    public Parameter(String name) {
        super(name);
    }

    public Block typeRef;
    public int startOffset;
    public int endOffset;
}
