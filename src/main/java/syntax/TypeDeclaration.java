/*
 * Named node holding annotations, bounds, a body Block, a TypeRef and start and end offsets. The
 * constructor sets only the name; the other fields stay null or zero until assigned.
 */
package syntax;

import ast.Annotations;
import ast.Block;
import ast.Bounds;
import ast.TypeRef;

public final class TypeDeclaration extends NamedElement {

    public TypeDeclaration(String name) {
        super(name);
    }
    public Annotations annotations;
    public Bounds bounds;
    public Block body;
    public TypeRef typeRef;
    public int startOffset;
    public int endOffset;
}
