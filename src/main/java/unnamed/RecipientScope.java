package unnamed;

/**
 * Phạm vi người nhận áp dụng thuế
 */
public enum RecipientScope {
    /**
     * Scope matched against the query; ALL matches any scope.
     */
    ALL, // áp dụng cho tất cả
    JP,  // chỉ áp dụng cho JuristicPerson
    NP   // chỉ áp dụng cho NaturalPerson
}
