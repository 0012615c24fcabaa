/*
 * Expression node holding a Block value type, an int kind and a start offset.
 */
package syntax;

import ast.Block;

public final class Literal extends Expression {

    public Block valueType;
    public int kind;
    public int startOffset;
}
