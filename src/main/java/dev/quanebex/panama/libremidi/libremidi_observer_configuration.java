package dev.quanebex.panama.libremidi;

import java.lang.foreign.AddressLayout;
import java.lang.foreign.Arena;
import java.lang.foreign.FunctionDescriptor;
import java.lang.foreign.GroupLayout;
import java.lang.foreign.Linker;
import java.lang.foreign.MemoryLayout;
import java.lang.foreign.MemorySegment;
import java.lang.foreign.SegmentAllocator;
import java.lang.foreign.ValueLayout;
import java.lang.invoke.MethodHandle;
import java.util.function.Consumer;

/**
 * {@snippet lang=c :
 * struct libremidi_observer_configuration {
 *     struct libremidi_observer_configuration_on_error on_error;
 *     struct libremidi_observer_configuration_on_warning on_warning;
 *     struct libremidi_observer_configuration_input_added input_added;
 *     struct libremidi_observer_configuration_input_removed input_removed;
 *     struct libremidi_observer_configuration_output_added output_added;
 *     struct libremidi_observer_configuration_output_removed output_removed;
 *     bool track_hardware;
 *     bool track_virtual;
 *     bool track_any;
 *     bool notify_in_constructor;
 * }
 * }
 */
public class libremidi_observer_configuration {

    /**
     * No instances are created. A struct value is always a MemorySegment passed to the static
     * accessors, and the package-private constructor keeps outside code from instantiating the
     * class.
     */
    libremidi_observer_configuration() {
        // Should not be called directly
    }

    /**
     * Members are listed in the order of the C declaration, and byteOffset derives every offset
     * from that order. Reordering, inserting or dropping an entry moves the offsets the native
     * side reads, and nothing reports it. structLayout adds no implicit padding, so the trailing
     * four-byte pad is what makes byteSize a multiple of the struct's alignment. With 8-byte
     * pointers and 1-byte bools, the six 16-byte callback pairs fill bytes 0 to 95 and the four
     * flags sit at 96 to 99. The pad then brings the size to 104, a multiple of 8. Without it,
     * sizeof would be 100, and sequenceLayout in allocateArray would reject the layout because its
     * size is not a multiple of its alignment.
     */
    private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
        libremidi_observer_configuration_on_error.layout().withName("on_error"),
        libremidi_observer_configuration_on_warning.layout().withName("on_warning"),
        libremidi_observer_configuration_input_added.layout().withName("input_added"),
        libremidi_observer_configuration_input_removed.layout().withName("input_removed"),
        libremidi_observer_configuration_output_added.layout().withName("output_added"),
        libremidi_observer_configuration_output_removed.layout().withName("output_removed"),
        libremidi_c_h.C_BOOL.withName("track_hardware"),
        libremidi_c_h.C_BOOL.withName("track_virtual"),
        libremidi_c_h.C_BOOL.withName("track_any"),
        libremidi_c_h.C_BOOL.withName("notify_in_constructor"),
        MemoryLayout.paddingLayout(4)
    ).withName("libremidi_observer_configuration");

    /**
     * The layout of this struct
     */
    public static final GroupLayout layout() {
        // Every call returns the same layout instance. Layouts are immutable, so callers may keep
        // it.
        return $LAYOUT;
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_on_error}
     */
    public static class libremidi_observer_configuration_on_error {

        libremidi_observer_configuration_on_error() {
            // Should not be called directly
        }

        /**
         * This holds two pointer members, context then callback. With 8-byte pointers, context is
         * at 0, callback is at 8, and the struct is 16 bytes with 8-byte alignment, so it needs no
         * padding. The outer layout embeds this one, so a change here shifts every later offset in
         * libremidi_observer_configuration. Building the outer $LAYOUT forces this class to
         * initialize first.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_on_error");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        /**
         * The path must name a member of $LAYOUT, or select throws IllegalArgumentException while
         * the class initializes. The cast requires that member to be a pointer layout; otherwise
         * class initialization fails with ClassCastException, which surfaces as
         * ExceptionInInitializerError on first use.
         */
        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        /**
         * This is computed once during class initialization, so accessors reuse a constant instead
         * of resolving the path on each access.
         */
        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            // struct must span at least contextOffset plus one pointer, and that address must be
            // aligned for a pointer; otherwise the access throws. Only the stored address is read
            // and no native memory is copied. A stored NULL comes back as a segment with address
            // 0, not as a Java null.
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            // Only fieldValue's address is written; the memory behind it is not copied, so it must
            // stay valid for as long as native code may use the pointer. fieldValue has to be a
            // native segment, because a heap segment has no address to store and is rejected with
            // IllegalArgumentException.
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                /**
                 * The parameters follow $DESC by position: context, message and data are the
                 * three C pointers, and size is the size_t argument carried as a Java long. An
                 * exception that escapes apply while native code is calling it cannot propagate
                 * into C; the Java runtime ends the process instead. Implementations must
                 * therefore catch everything themselves.
                 */
                void apply(MemorySegment context, MemorySegment message, long size, MemorySegment data);
            }

            /**
             * The function returns void and takes four arguments in the order of the C prototype.
             * This one descriptor serves both the upcall stub and the downcall handle, so both
             * directions use the same calling convention. Changing an argument layout also changes
             * the Java types that Function.apply and invokeExact must use.
             */
            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER, libremidi_c_h.C_LONG, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            /**
             * The handle is built once per class from Function.apply and $DESC. allocate only
             * binds a receiver to it, so each new stub costs a bind plus the stub itself.
             */
            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                // Every call creates a new native entry point, even for the same fi. The stub
                // works only while arena is open. Once arena closes, native code still holding the
                // pointer, for example in the callback field, would call into released code, so
                // the arena must outlive every native use. fi is bound as the receiver and stays
                // reachable through the stub.
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            /**
             * No target address is bound here, so the handle takes the function pointer as an
             * extra leading MemorySegment argument. That is how invoke can call any pointer with
             * this signature.
             */
            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment message, long size, MemorySegment data) {
                try {
                    // invokeExact requires the exact static types of the handle: MemorySegment,
                    // MemorySegment, MemorySegment, long, MemorySegment, returning void. Changing
                    // a parameter type or using a result breaks the match and throws
                    // WrongMethodTypeException at run time. A funcPtr of MemorySegment.NULL is
                    // rejected with IllegalArgumentException before any call is made.
                    DOWN$MH.invokeExact(funcPtr, context, message, size, data);
                } catch (Throwable ex$) {
                    // Any throwable from the call, including a rejected argument, is rethrown as
                    // an unchecked AssertionError with the original as its cause. invoke therefore
                    // declares no checked exceptions, and the real reason is found through
                    // getCause.
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        /**
         * The cast requires the callback member to be a pointer layout, just as for context. A
         * mismatch fails class initialization.
         */
        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            // This reads a raw function address. Calling it from Java goes through
            // callback.invoke, which rejects a NULL pointer.
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            // Store a segment from callback.allocate here, or a native function address. The arena
            // that owns a stub must stay open while this struct is in use by native code.
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            // The single-argument asSlice keeps everything from the element's offset to the end of
            // array, so the result can span more than one element. For example, with a 16-byte
            // layout, index 3 starts at byte 48. An index equal to the element count yields an
            // empty slice. A negative index, or one whose offset lies beyond array, throws
            // IndexOutOfBoundsException.
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            // Size and alignment both come from layout(), so the segment can be handed to native
            // code expecting this struct. Whether the bytes start as zero depends on the
            // allocator; an Arena zero-fills.
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            // sequenceLayout throws IllegalArgumentException for a negative elementCount or when
            // elementCount times byteSize overflows a long. For example, 4 elements of 16 bytes
            // give a 64-byte segment.
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            // This is the same as passing an elementCount of 1.
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            // This is a restricted method. The size comes from elementCount and is not checked
            // against real native memory, so addr must point at that many structs; for example, an
            // elementCount of 2 with a 16-byte layout gives 32 bytes. cleanup may be null. When it
            // is given, it runs when arena closes, and the new segment becomes inaccessible at the
            // same time.
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    /**
     * This and the following static initializers read $LAYOUT, so $LAYOUT must stay above them.
     * Static initializers run in declaration order, and a $LAYOUT declared later would still be
     * null here, failing class initialization. The cast requires on_error to be a nested group
     * layout.
     */
    private static final GroupLayout on_errorLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_error"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_error on_error
     * }
     */
    public static final GroupLayout on_error$layout() {
        return on_errorLayout;
    }

    /**
     * With 8-byte pointers, the nested members start at 0 (on_error), 16 (on_warning), 32
     * (input_added), 48 (input_removed), 64 (output_added) and 80 (output_removed).
     */
    private static final long on_errorOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_error"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_error on_error
     * }
     */
    public static final long on_error$offset() {
        return on_errorOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_error on_error
     * }
     */
    public static MemorySegment on_error(MemorySegment struct) {
        // This returns a view into struct, not a copy. Writes through the returned segment change
        // the enclosing struct, and the view stays valid only as long as struct's memory does.
        return struct.asSlice(on_errorOffset, on_errorLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_error on_error
     * }
     */
    public static void on_error(MemorySegment struct, MemorySegment fieldValue) {
        // Exactly on_errorLayout.byteSize() bytes are copied, so context and callback are replaced
        // together. fieldValue must be at least that long or an IndexOutOfBoundsException is
        // thrown. The copy is byte-wise, so fieldValue needs no particular alignment.
        MemorySegment.copy(fieldValue, 0L, struct, on_errorOffset, on_errorLayout.byteSize());
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_on_warning}
     */
    public static class libremidi_observer_configuration_on_warning {

        libremidi_observer_configuration_on_warning() {
            // Should not be called directly
        }

        /**
         * This has the same two-pointer shape as on_error. Any size change here moves every later
         * member of the outer struct.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_on_warning");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment message, long size, MemorySegment data);
            }

            /**
             * The signature is identical to the on_error callback; the Function interfaces differ
             * only in their declaring class.
             */
            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER, libremidi_c_h.C_LONG, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment message, long size, MemorySegment data) {
                try {
                    // Here too, the argument types must match the handle exactly for invokeExact
                    // to succeed.
                    DOWN$MH.invokeExact(funcPtr, context, message, size, data);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(const void *, const char *, size_t, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout on_warningLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("on_warning"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_warning on_warning
     * }
     */
    public static final GroupLayout on_warning$layout() {
        return on_warningLayout;
    }

    private static final long on_warningOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("on_warning"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_warning on_warning
     * }
     */
    public static final long on_warning$offset() {
        return on_warningOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_warning on_warning
     * }
     */
    public static MemorySegment on_warning(MemorySegment struct) {
        // Like on_error, this returns a live view into struct, not a copy.
        return struct.asSlice(on_warningOffset, on_warningLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_on_warning on_warning
     * }
     */
    public static void on_warning(MemorySegment struct, MemorySegment fieldValue) {
        // Both pointers of on_warning are overwritten at once; fieldValue must be at least 16
        // bytes with 8-byte pointers.
        MemorySegment.copy(fieldValue, 0L, struct, on_warningOffset, on_warningLayout.byteSize());
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_input_added}
     */
    public static class libremidi_observer_configuration_input_added {

        libremidi_observer_configuration_input_added() {
            // Should not be called directly
        }

        /**
         * With 8-byte pointers this is 16 bytes, at outer offset 32.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_input_added");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment port);
            }

            /**
             * Unlike on_error and on_warning, this callback takes only two pointers.
             * Function.apply and invoke each carry two MemorySegment parameters to match.
             */
            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            /**
             * The upcall handle is tied to this class's two-argument Function. A lambda written
             * for the four-argument form does not fit it.
             */
            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                // As with on_error, the stub lives only as long as arena. Native code must not
                // call it after arena closes.
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment port) {
                try {
                    // The handle type here is MemorySegment, MemorySegment, MemorySegment,
                    // returning void, and invokeExact must see exactly that.
                    DOWN$MH.invokeExact(funcPtr, context, port);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout input_addedLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("input_added"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_added input_added
     * }
     */
    public static final GroupLayout input_added$layout() {
        return input_addedLayout;
    }

    private static final long input_addedOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("input_added"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_added input_added
     * }
     */
    public static final long input_added$offset() {
        return input_addedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_added input_added
     * }
     */
    public static MemorySegment input_added(MemorySegment struct) {
        // This returns a view into struct; changes through it change the enclosing struct.
        return struct.asSlice(input_addedOffset, input_addedLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_added input_added
     * }
     */
    public static void input_added(MemorySegment struct, MemorySegment fieldValue) {
        // Both pointers of input_added are replaced by one byte-wise copy from fieldValue.
        MemorySegment.copy(fieldValue, 0L, struct, input_addedOffset, input_addedLayout.byteSize());
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_input_removed}
     */
    public static class libremidi_observer_configuration_input_removed {

        libremidi_observer_configuration_input_removed() {
            // Should not be called directly
        }

        /**
         * This is the same two-pointer shape as input_added, at outer offset 48 with 8-byte
         * pointers.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_input_removed");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment port);
            }

            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment port) {
                try {
                    DOWN$MH.invokeExact(funcPtr, context, port);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout input_removedLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("input_removed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_removed input_removed
     * }
     */
    public static final GroupLayout input_removed$layout() {
        return input_removedLayout;
    }

    private static final long input_removedOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("input_removed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_removed input_removed
     * }
     */
    public static final long input_removed$offset() {
        return input_removedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_removed input_removed
     * }
     */
    public static MemorySegment input_removed(MemorySegment struct) {
        // This returns a view into struct, not a copy.
        return struct.asSlice(input_removedOffset, input_removedLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_input_removed input_removed
     * }
     */
    public static void input_removed(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, input_removedOffset, input_removedLayout.byteSize());
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_output_added}
     */
    public static class libremidi_observer_configuration_output_added {

        libremidi_observer_configuration_output_added() {
            // Should not be called directly
        }

        /**
         * This is the same two-pointer shape, at outer offset 64 with 8-byte pointers.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_output_added");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment port);
            }

            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment port) {
                try {
                    DOWN$MH.invokeExact(funcPtr, context, port);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout output_addedLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("output_added"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_added output_added
     * }
     */
    public static final GroupLayout output_added$layout() {
        return output_addedLayout;
    }

    private static final long output_addedOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("output_added"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_added output_added
     * }
     */
    public static final long output_added$offset() {
        return output_addedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_added output_added
     * }
     */
    public static MemorySegment output_added(MemorySegment struct) {
        // This returns a view into struct, not a copy.
        return struct.asSlice(output_addedOffset, output_addedLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_added output_added
     * }
     */
    public static void output_added(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, output_addedOffset, output_addedLayout.byteSize());
    }

    /**
     * Nested struct {@code libremidi_observer_configuration_output_removed}
     */
    public static class libremidi_observer_configuration_output_removed {

        libremidi_observer_configuration_output_removed() {
            // Should not be called directly
        }

        /**
         * This is the last nested member, at outer offset 80 with 8-byte pointers. The flags
         * follow right after it.
         */
        private static final GroupLayout $LAYOUT = MemoryLayout.structLayout(
            libremidi_c_h.C_POINTER.withName("context"),
            libremidi_c_h.C_POINTER.withName("callback")
        ).withName("libremidi_observer_configuration_output_removed");

        /**
         * The layout of this struct
         */
        public static final GroupLayout layout() {
            return $LAYOUT;
        }

        private static final AddressLayout contextLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final AddressLayout context$layout() {
            return contextLayout;
        }

        private static final long contextOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("context"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static final long context$offset() {
            return contextOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static MemorySegment context(MemorySegment struct) {
            return struct.get(contextLayout, contextOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void *context
         * }
         */
        public static void context(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(contextLayout, contextOffset, fieldValue);
        }

        /**
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static class callback {

            callback() {
                // Should not be called directly
            }

            /**
             * The function pointer signature, expressed as a functional interface
             */
            public interface Function {
                void apply(MemorySegment context, MemorySegment port);
            }

            private static final FunctionDescriptor $DESC = FunctionDescriptor.ofVoid(
                libremidi_c_h.C_POINTER, libremidi_c_h.C_POINTER
            );

            /**
             * The descriptor of this function pointer
             */
            public static FunctionDescriptor descriptor() {
                return $DESC;
            }

            private static final MethodHandle UP$MH = libremidi_c_h.upcallHandle(callback.Function.class, "apply", $DESC);

            /**
             * Allocates a new upcall stub, whose implementation is defined by {@code fi}.
             * The lifetime of the returned segment is managed by {@code arena}
             */
            public static MemorySegment allocate(callback.Function fi, Arena arena) {
                return Linker.nativeLinker().upcallStub(UP$MH.bindTo(fi), $DESC, arena);
            }

            private static final MethodHandle DOWN$MH = Linker.nativeLinker().downcallHandle($DESC);

            /**
             * Invoke the upcall stub {@code funcPtr}, with given parameters
             */
            public static void invoke(MemorySegment funcPtr,MemorySegment context, MemorySegment port) {
                try {
                    DOWN$MH.invokeExact(funcPtr, context, port);
                } catch (Throwable ex$) {
                    throw new AssertionError("should not reach here", ex$);
                }
            }
        }

        private static final AddressLayout callbackLayout = (AddressLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Layout for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final AddressLayout callback$layout() {
            return callbackLayout;
        }

        private static final long callbackOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("callback"));

        /**
         * Offset for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static final long callback$offset() {
            return callbackOffset;
        }

        /**
         * Getter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static MemorySegment callback(MemorySegment struct) {
            return struct.get(callbackLayout, callbackOffset);
        }

        /**
         * Setter for field:
         * {@snippet lang=c :
         * void (*callback)(void *, const void *)
         * }
         */
        public static void callback(MemorySegment struct, MemorySegment fieldValue) {
            struct.set(callbackLayout, callbackOffset, fieldValue);
        }

        /**
         * Obtains a slice of {@code array} which selects the array element at {@code index}.
         * The returned segment has address {@code array.address() + index * layout().byteSize()}
         */
        public static MemorySegment asSlice(MemorySegment array, long index) {
            return array.asSlice(layout().byteSize() * index);
        }

        /**
         * The size (in bytes) of this struct
         */
        public static long sizeof() { return layout().byteSize(); }

        /**
         * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
         */
        public static MemorySegment allocate(SegmentAllocator allocator) {
            return allocator.allocate(layout());
        }

        /**
         * Allocate an array of size {@code elementCount} using {@code allocator}.
         * The returned segment has size {@code elementCount * layout().byteSize()}.
         */
        public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
            return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
            return reinterpret(addr, 1, arena, cleanup);
        }

        /**
         * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
         * The returned segment has size {@code elementCount * layout().byteSize()}
         */
        public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
            return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
        }
    }

    private static final GroupLayout output_removedLayout = (GroupLayout)$LAYOUT.select(MemoryLayout.PathElement.groupElement("output_removed"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_removed output_removed
     * }
     */
    public static final GroupLayout output_removed$layout() {
        return output_removedLayout;
    }

    private static final long output_removedOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("output_removed"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_removed output_removed
     * }
     */
    public static final long output_removed$offset() {
        return output_removedOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_removed output_removed
     * }
     */
    public static MemorySegment output_removed(MemorySegment struct) {
        // This returns a view into struct, not a copy.
        return struct.asSlice(output_removedOffset, output_removedLayout.byteSize());
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * struct libremidi_observer_configuration_output_removed output_removed
     * }
     */
    public static void output_removed(MemorySegment struct, MemorySegment fieldValue) {
        MemorySegment.copy(fieldValue, 0L, struct, output_removedOffset, output_removedLayout.byteSize());
    }

    /**
     * The cast requires C_BOOL to be a boolean value layout. A different layout type fails class
     * initialization with ClassCastException.
     */
    private static final ValueLayout.OfBoolean track_hardwareLayout = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("track_hardware"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool track_hardware
     * }
     */
    public static final ValueLayout.OfBoolean track_hardware$layout() {
        return track_hardwareLayout;
    }

    /**
     * With 8-byte pointers and 1-byte bools, the flags sit at 96 (track_hardware), 97
     * (track_virtual), 98 (track_any) and 99 (notify_in_constructor), right after the nested
     * structs.
     */
    private static final long track_hardwareOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("track_hardware"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool track_hardware
     * }
     */
    public static final long track_hardware$offset() {
        return track_hardwareOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool track_hardware
     * }
     */
    public static boolean track_hardware(MemorySegment struct) {
        return struct.get(track_hardwareLayout, track_hardwareOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool track_hardware
     * }
     */
    public static void track_hardware(MemorySegment struct, boolean fieldValue) {
        // This writes only this flag's byte; the neighbouring flags and the trailing padding are
        // untouched.
        struct.set(track_hardwareLayout, track_hardwareOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean track_virtualLayout = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("track_virtual"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool track_virtual
     * }
     */
    public static final ValueLayout.OfBoolean track_virtual$layout() {
        return track_virtualLayout;
    }

    private static final long track_virtualOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("track_virtual"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool track_virtual
     * }
     */
    public static final long track_virtual$offset() {
        return track_virtualOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool track_virtual
     * }
     */
    public static boolean track_virtual(MemorySegment struct) {
        return struct.get(track_virtualLayout, track_virtualOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool track_virtual
     * }
     */
    public static void track_virtual(MemorySegment struct, boolean fieldValue) {
        struct.set(track_virtualLayout, track_virtualOffset, fieldValue);
    }

    private static final ValueLayout.OfBoolean track_anyLayout = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("track_any"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool track_any
     * }
     */
    public static final ValueLayout.OfBoolean track_any$layout() {
        return track_anyLayout;
    }

    private static final long track_anyOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("track_any"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool track_any
     * }
     */
    public static final long track_any$offset() {
        return track_anyOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool track_any
     * }
     */
    public static boolean track_any(MemorySegment struct) {
        return struct.get(track_anyLayout, track_anyOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool track_any
     * }
     */
    public static void track_any(MemorySegment struct, boolean fieldValue) {
        struct.set(track_anyLayout, track_anyOffset, fieldValue);
    }

    /**
     * This is the last named member. The four padding bytes in $LAYOUT come after it and have no
     * accessor.
     */
    private static final ValueLayout.OfBoolean notify_in_constructorLayout = (ValueLayout.OfBoolean)$LAYOUT.select(MemoryLayout.PathElement.groupElement("notify_in_constructor"));

    /**
     * Layout for field:
     * {@snippet lang=c :
     * bool notify_in_constructor
     * }
     */
    public static final ValueLayout.OfBoolean notify_in_constructor$layout() {
        return notify_in_constructorLayout;
    }

    private static final long notify_in_constructorOffset = $LAYOUT.byteOffset(MemoryLayout.PathElement.groupElement("notify_in_constructor"));

    /**
     * Offset for field:
     * {@snippet lang=c :
     * bool notify_in_constructor
     * }
     */
    public static final long notify_in_constructor$offset() {
        return notify_in_constructorOffset;
    }

    /**
     * Getter for field:
     * {@snippet lang=c :
     * bool notify_in_constructor
     * }
     */
    public static boolean notify_in_constructor(MemorySegment struct) {
        return struct.get(notify_in_constructorLayout, notify_in_constructorOffset);
    }

    /**
     * Setter for field:
     * {@snippet lang=c :
     * bool notify_in_constructor
     * }
     */
    public static void notify_in_constructor(MemorySegment struct, boolean fieldValue) {
        // The value takes effect only through whatever native code later reads this struct.
        // Setting it after that point changes memory but not behaviour already taken.
        struct.set(notify_in_constructorLayout, notify_in_constructorOffset, fieldValue);
    }

    /**
     * Obtains a slice of {@code array} which selects the array element at {@code index}.
     * The returned segment has address {@code array.address() + index * layout().byteSize()}
     */
    public static MemorySegment asSlice(MemorySegment array, long index) {
        // With the 104-byte size from 8-byte pointers, index 2 starts at byte 208. The slice runs
        // to the end of array, not just one element.
        return array.asSlice(layout().byteSize() * index);
    }

    /**
     * The size (in bytes) of this struct
     */
    public static long sizeof() { return layout().byteSize(); }

    /**
     * Allocate a segment of size {@code layout().byteSize()} using {@code allocator}
     */
    public static MemorySegment allocate(SegmentAllocator allocator) {
        // The struct is allocated with its full 104-byte size (with 8-byte pointers), including
        // the trailing padding, at 8-byte alignment.
        return allocator.allocate(layout());
    }

    /**
     * Allocate an array of size {@code elementCount} using {@code allocator}.
     * The returned segment has size {@code elementCount * layout().byteSize()}.
     */
    public static MemorySegment allocateArray(long elementCount, SegmentAllocator allocator) {
        // With the 104-byte size, 3 elements take 312 bytes. The trailing padding keeps every
        // element's pointers 8-byte aligned.
        return allocator.allocate(MemoryLayout.sequenceLayout(elementCount, layout()));
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, Arena arena, Consumer<MemorySegment> cleanup) {
        return reinterpret(addr, 1, arena, cleanup);
    }

    /**
     * Reinterprets {@code addr} using target {@code arena} and {@code cleanup} (if any).
     * The returned segment has size {@code elementCount * layout().byteSize()}
     */
    public static MemorySegment reinterpret(MemorySegment addr, long elementCount, Arena arena, Consumer<MemorySegment> cleanup) {
        // The size is trusted, not checked. With the 104-byte layout, an elementCount of 2 yields
        // a 208-byte segment, and addr must really point at that much memory.
        return addr.reinterpret(layout().byteSize() * elementCount, arena, cleanup);
    }
}
