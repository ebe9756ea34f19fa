/*
 * Keeps registered transcoder entries, each tied to a source class and a target class, and answers
 * which target classes a data class can reach.
 */
package app.transcode;

import java.util.ArrayList;
import java.util.List;

/**
 * Transcoder注册器
 */
public class TranscoderRegistry {
    public final List<Entry<?, ?>> transcoders = new ArrayList<>();

    public static final class Entry<Z, R> {
        public final Class<Z> sourceClass;
        // 目标转换类型
        public final Class<R> resourceClass;
        public final ResourceTranscoder<Z, R> transcoder;

        public Entry(Class<Z> sourceClass, Class<R> resourceClass, ResourceTranscoder<Z, R> transcoder) {
            this.sourceClass = sourceClass;
            this.resourceClass = resourceClass;
            this.transcoder = transcoder;
        }

        /**
         * The entry's source must be dataClass or one of its supertypes, and the requested class
         * must be the entry's target or one of its supertypes; for example, a Bitmap-to-byte[]
         * entry handles (Bitmap, Object).
         */
        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.sourceClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }

    /**
     * 获取给定 2 组数据类（数据类型和资源类型）的 Transcoder 转换类。
     */
    public synchronized <Z, R> List<Class<R>> getTranscodeClasses(
            Class<Z> dataClass, Class<R> resourceClass) {
        List<Class<R>> transcodeClasses = new ArrayList<>();
        // When the data already is the requested type, that class alone is returned and the
        // entries are not consulted.
        if (resourceClass.isAssignableFrom(dataClass)) {
            // 若目标转换类型是资源文件类型的父类，则表示可以直接转换
            transcodeClasses.add(resourceClass);
            return transcodeClasses;
        }
        // 遍历获取转换资源类型可转换的 Transcoder.Entry 返回 R 类型的。
        for (Entry entry : transcoders) {
            // Each matching entry adds the requested class again, so several matches repeat it,
            // and no match gives an empty list.
            if (entry.handles(dataClass, resourceClass)) {
                transcodeClasses.add(resourceClass);
            }
        }
        return transcodeClasses;
    }
}
