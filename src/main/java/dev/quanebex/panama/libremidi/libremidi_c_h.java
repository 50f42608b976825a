package dev.quanebex.panama.libremidi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.ValueLayout;
import java.lang.foreign.ValueLayout.OfBoolean;
import java.lang.foreign.ValueLayout.OfInt;
import java.lang.foreign.ValueLayout.OfLong;
import java.lang.invoke.MethodHandle;
import java.lang.invoke.MethodHandles;

/**
 * The C types that the libremidi configuration structs are built from, as they are laid out on
 * 64-bit Linux, and the lookup that turns a functional interface into an upcall target.
 */
public class libremidi_c_h {

    libremidi_c_h() {
        // Should not be called directly
    }

    /**
     * {@snippet lang =c:
     * bool
     * }
     */
    public static final OfBoolean C_BOOL = ValueLayout.JAVA_BOOLEAN;

    /**
     * {@snippet lang =c:
     * int
     * }
     */
    public static final OfInt C_INT = ValueLayout.JAVA_INT;

    /**
     * {@snippet lang =c:
     * long
     * }
     * This is 64 bits wide on 64-bit Linux, so its carrier is a Java long.
     */
    public static final OfLong C_LONG = ValueLayout.JAVA_LONG;

    /**
     * {@snippet lang =c:
     * long long
     * }
     */
    public static final OfLong C_LONG_LONG = ValueLayout.JAVA_LONG;

    /**
     * {@snippet lang =c:
     * void*
     * }
     * No target layout is set, so a pointer that is read back is a zero-length segment, to be
     * reinterpreted before it is dereferenced.
     */
    public static final AddressLayout C_POINTER = ValueLayout.ADDRESS;

    /**
     * Finds the virtual method {@code name} of the functional interface {@code fi} with the type of
     * {@code fdesc}. Its receiver is the first parameter, which the callers bind per upcall stub.
     */
    static MethodHandle upcallHandle(Class<?> fi, String name, FunctionDescriptor fdesc) {
        try {
            return MethodHandles.lookup().findVirtual(fi, name, fdesc.toMethodType());
        } catch (ReflectiveOperationException ex$) {
            throw new AssertionError("should not reach here", ex$);
        }
    }
}
