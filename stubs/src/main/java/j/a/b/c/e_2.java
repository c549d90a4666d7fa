// Stand-in for the R8-renamed AspectJ runtime Factory (org.aspectj.runtime.reflect.Factory): builds the
// renamed join-point types of org.aspectj.lang.o on top of the served aspectjrt.
package j.a.b.c;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.reflect.SourceLocation;
import org.aspectj.lang.o;
import org.aspectj.runtime.reflect.Factory;

/**
 * Wraps one AspectJ Factory made from the file name and lexical class: b builds method signatures
 * and static parts, the latter boxed in StaticPartAdapter so they satisfy o.b_2, and a unboxes
 * such a part before Factory.makeJP, then boxes the join point in JoinPointAdapter, whose
 * getStaticPart hands back that same o.b_2.
 */
public final class e_2 {

    private final Factory factory;

    public e_2(String fileName, Class<?> lexicalClass) {
        factory = new Factory(fileName, lexicalClass);
    }

    /** makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType) */
    public Signature b(String modifiers, String name, String declaringType, String paramTypes, String paramNames,
                       String exceptionTypes, String returnType) {
        return factory.makeMethodSig(modifiers, name, declaringType, paramTypes, paramNames, exceptionTypes, returnType);
    }

    /** makeSJP(kind, signature, line) */
    public o.b_2 b(String kind, Signature signature, int line) {
        return new StaticPartAdapter(factory.makeSJP(kind, signature, line));
    }

    /** makeJP(staticPart, this, target) */
    public static o a(o.b_2 staticPart, Object thisObject, Object target) {
        JoinPoint.StaticPart sp = staticPart instanceof StaticPartAdapter ? ((StaticPartAdapter) staticPart).delegate : staticPart;
        return new JoinPointAdapter(Factory.makeJP(sp, thisObject, target), staticPart);
    }

    private static final class StaticPartAdapter implements o.b_2 {
        final JoinPoint.StaticPart delegate;

        StaticPartAdapter(JoinPoint.StaticPart delegate) {
            this.delegate = delegate;
        }

        @Override public Signature getSignature() { return delegate.getSignature(); }
        @Override public SourceLocation getSourceLocation() { return delegate.getSourceLocation(); }
        @Override public String getKind() { return delegate.getKind(); }
        @Override public int getId() { return delegate.getId(); }
        @Override public String toShortString() { return delegate.toShortString(); }
        @Override public String toLongString() { return delegate.toLongString(); }
        @Override public String toString() { return delegate.toString(); }
    }

    private static final class JoinPointAdapter implements o {
        private final JoinPoint delegate;
        private final o.b_2 staticPart;

        JoinPointAdapter(JoinPoint delegate, o.b_2 staticPart) {
            this.delegate = delegate;
            this.staticPart = staticPart;
        }

        @Override public String toShortString() { return delegate.toShortString(); }
        @Override public String toLongString() { return delegate.toLongString(); }
        @Override public Object getThis() { return delegate.getThis(); }
        @Override public Object getTarget() { return delegate.getTarget(); }
        @Override public Object[] getArgs() { return delegate.getArgs(); }
        @Override public Signature getSignature() { return delegate.getSignature(); }
        @Override public SourceLocation getSourceLocation() { return delegate.getSourceLocation(); }
        @Override public String getKind() { return delegate.getKind(); }
        @Override public JoinPoint.StaticPart getStaticPart() { return staticPart; }
        @Override public String toString() { return delegate.toString(); }
    }
}
