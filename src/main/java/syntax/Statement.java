/*
 * Expression node with plain fields for two Annotations, a Bounds, a Block, a TypeRef, an int kind
 * and a start offset. None of them is set by a constructor.
 */
package syntax;

import ast.Annotations;
import ast.Block;
import ast.Bounds;
import ast.TypeRef;

public final class Statement extends Expression {

    public Annotations left;
    public Bounds thenBranch;
    public Block elseBranch;
    public int kind;
    public TypeRef condition;
    public int startOffset;
    public Annotations right;
}
