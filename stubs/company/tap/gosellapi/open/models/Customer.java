// Stand-in for company.tap.gosellapi.open.models.Customer of the goSell payment-gateway SDK (not served here). The paying customer, made by its builder.
package company.tap.gosellapi.open.models;

import company.tap.gosellapi.internal.api.models.PhoneNumber;

public final class Customer {
    public final String identifier;
    public final String firstName;
    public final String lastName;
    public final String email;
    public final PhoneNumber phone;
    public final String metadata;

    private Customer(CustomerBuilder builder) {
        this.identifier = builder.identifier;
        this.firstName = builder.firstName;
        this.lastName = builder.lastName;
        this.email = builder.email;
        this.phone = builder.phone;
        this.metadata = builder.metadata;
    }

    public static final class CustomerBuilder {
        private final String identifier;
        private String firstName;
        private String lastName;
        private String email;
        private PhoneNumber phone;
        private String metadata;

        public CustomerBuilder(String identifier) {
            this.identifier = identifier;
        }

        public CustomerBuilder firstName(String firstName) {
            this.firstName = firstName;
            return this;
        }

        public CustomerBuilder lastName(String lastName) {
            this.lastName = lastName;
            return this;
        }

        public CustomerBuilder email(String email) {
            this.email = email;
            return this;
        }

        public CustomerBuilder phone(PhoneNumber phone) {
            this.phone = phone;
            return this;
        }

        public CustomerBuilder metadata(String metadata) {
            this.metadata = metadata;
            return this;
        }

        public Customer build() {
            return new Customer(this);
        }
    }
}
