package j5;

/**
 * R8 name for kotlinx.coroutines.flow.FlowCollector as the decompiled collectors implement it: emit with the
 * continuation typed as o4.d_2.
 */
public interface j_2 {
    Object emit(Object value, o4.d_2 continuation);
}
