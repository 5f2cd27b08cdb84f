// Stands in for the ActiveAndroid ORM (com.activeandroid 3.1 fork, not served by the registry): @Column.
package com.dordalin.activeandroid.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface Column {
    enum ConflictAction { ROLLBACK, ABORT, FAIL, IGNORE, REPLACE }

    enum ForeignKeyAction { SET_NULL, SET_DEFAULT, CASCADE, RESTRICT, NO_ACTION }

    String name() default "";

    boolean unique() default false;

    boolean index() default false;

    ConflictAction onUniqueConflict() default ConflictAction.FAIL;

    /** One action per entry of uniqueGroups, in the same order. */
    ConflictAction[] onUniqueConflicts() default {};

    String[] uniqueGroups() default {};

    ForeignKeyAction onDelete() default ForeignKeyAction.NO_ACTION;

    ForeignKeyAction onUpdate() default ForeignKeyAction.NO_ACTION;
}
