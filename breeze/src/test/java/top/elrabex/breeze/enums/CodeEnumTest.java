/*
 * Tests code lookup on enums: a string or numeric code resolves to the identical constant, and an
 * unknown code or a non-enum type raises IllegalArgumentException.
 */
package top.elrabex.breeze.enums;

import static org.assertj.core.api.Assertions.assertThat;
import static org.assertj.core.api.Assertions.assertThatThrownBy;

import org.junit.jupiter.api.Test;

class CodeEnumTest {

    @Test
    void codeFindsItsConstant() {
        // The generic lookup with a string code and the enum's own numeric lookup are both checked
        // with isSameAs.
        assertThat(CodeEnum.fromCode(ExampleEnum.class, "2")).isSameAs(ExampleEnum.SUMMER);
        assertThat(ExampleEnum.fromCode(3)).isSameAs(ExampleEnum.AUTUMN);
    }

    @Test
    void unknownCodeOrNonEnumClassIsRejected() {
        assertThatThrownBy(() -> CodeEnum.fromCode(ExampleEnum.class, "9"))
                .isInstanceOf(IllegalArgumentException.class)
                .hasMessage("无效的状态: 9");
        // Passing the CodeEnum type itself instead of a concrete enum must also fail, though no
        // message is asserted.
        assertThatThrownBy(() -> CodeEnum.fromCode(CodeEnum.class, "1"))
                .isInstanceOf(IllegalArgumentException.class);
    }
}
