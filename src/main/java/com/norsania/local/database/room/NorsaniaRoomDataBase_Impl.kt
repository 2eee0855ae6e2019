/*
 * Backs a Room database of twelve tables: preferences, credentials, a member with addresses, a
 * basket tree of pricing, campaigns, campaign products and delivery options, payment agreements
 * and installments, and favorite brands. createOpenDelegate returns the object Room calls to
 * create, drop, open, pre-migrate and validate the schema at version 20. getAutoMigrations
 * supplies the one-step migrations that bring older files up to that version. Each DAO is built
 * lazily against this instance and handed out through the overridden properties at the end. The
 * same twelve table names appear in createAllTables, dropAllTables, the validator, the
 * invalidation tracker and clearAllTables, and must stay in step across all five.
 */
package com.norsania.local.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Column
import androidx.room.util.TableInfo.ForeignKey
import androidx.room.util.TableInfo.Index
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.database.migrations.Migration10To11
import app.database.migrations.Migration11To12
import app.database.migrations.Migration12To13
import app.database.migrations.Migration13To14
import app.database.migrations.Migration14To15
import app.database.migrations.Migration15To16
import app.database.migrations.Migration16To17
import app.database.migrations.Migration17To18
import app.database.migrations.Migration18To19
import app.database.migrations.Migration19To20
import app.database.migrations.Migration2To3
import app.database.migrations.Migration3To4
import app.database.migrations.Migration4To5
import app.database.migrations.Migration5To6
import app.database.migrations.Migration6To7
import app.database.migrations.Migration7To8
import app.database.migrations.Migration8To9
import app.database.migrations.Migration9To10
import app.dao.BasketRepository
import app.dao.CredentialsDao
import app.dao.CredentialsDaoImpl
import app.dao.CredentialsDao2
import app.dao.MemberDao
import app.dao.MemberDao2
import app.dao.MemberDao3
import app.dao.AddressDao
import app.dao.FavoritesDaoImpl
import app.dao.FavoriteBrandRepository
import app.dao.FavoriteBrandDaoImpl
import app.dao.MemberAddressDao
import app.dao.MemberAddressDaoImpl
import app.dao.PreferenceDaoImpl
import payment.AgreementDao
import payment.BasketDaoImpl
import payment.InstallmentDao
import payment.PaymentInstallmentDaoImpl
import kotlin.reflect.KClass

/**
 * Silences unchecked-cast warnings for every member of the class, not only one expression.
 */
@Suppress("UNCHECKED_CAST")
public class NorsaniaRoomDataBase_Impl : NorsaniaRoomDataBase() {
  /**
   * Each Lazy field uses Kotlin's default synchronized mode, so its DAO is constructed at most
   * once, on the first read of the matching property, even when several threads read at the same
   * time; every instance receives this database as its only constructor argument. This one holds a
   * PreferenceDaoImpl typed as MemberDao3 and is read by cartDao.
   */
  private val memberDao: Lazy<MemberDao3> = lazy {
    PreferenceDaoImpl(this)
  }

  /**
   * Holds a CredentialsDao2 typed as CredentialsDao; read by cacheDao.
   */
  private val preferencesDao: Lazy<CredentialsDao> = lazy {
    CredentialsDao2(this)
  }

  /**
   * Holds a MemberDao2 typed as MemberDao; read by seenProductDao.
   */
  private val paymentDao: Lazy<MemberDao> = lazy {
    MemberDao2(this)
  }

  /**
   * Holds a FavoritesDaoImpl typed as FavoriteBrandRepository; read by favoriteDao.
   */
  private val favoritesDao: Lazy<FavoriteBrandRepository> = lazy {
    FavoritesDaoImpl(this)
  }

  /**
   * Holds a CredentialsDaoImpl typed as BasketRepository; read by termDao.
   */
  private val credentialsDao: Lazy<BasketRepository> = lazy {
    CredentialsDaoImpl(this)
  }

  /**
   * Holds a BasketDaoImpl typed as AgreementDao; read by historyDao.
   */
  private val basketDao: Lazy<AgreementDao> = lazy {
    BasketDaoImpl(this)
  }

  /**
   * Holds a PaymentInstallmentDaoImpl typed as InstallmentDao; read by notificationDao.
   */
  private val paymentInstallmentDao: Lazy<InstallmentDao> = lazy {
    PaymentInstallmentDaoImpl(this)
  }

  /**
   * Holds a FavoriteBrandDaoImpl typed as AddressDao; read by sortOptionDao.
   */
  private val addressDao: Lazy<AddressDao> = lazy {
    FavoriteBrandDaoImpl(this)
  }

  /**
   * Holds a MemberAddressDaoImpl typed as MemberAddressDao; read by memberAddressDao.
   */
  private val _memberAddressDao: Lazy<MemberAddressDao> = lazy {
    MemberAddressDaoImpl(this)
  }

  /**
   * Builds the anonymous delegate whose hooks Room drives while opening the file: createAllTables
   * for a new file, the migrations for an older version, then schema validation and onOpen.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 20 is the schema version the migration chain must reach. Room compares the hash stored in
    // the file with the first string, and createAllTables writes that same string into
    // room_master_table, so the two copies must match. The second string is Room's legacy hash for
    // the same schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(20,
        "11e93c47d0fdad9d280447bf06fc416e", "aa1658fe2f2c479495486b67bdf478bb") {
      // Runs only for a brand-new file. IF NOT EXISTS lets each statement succeed on a file where
      // the table is already present. Parents are created before the tables whose foreign keys
      // point at them: basket before basket_pricing and basket_campaign, and basket_campaign
      // before its product and delivery-option tables.
      public override fun createAllTables(connection: SQLiteConnection) {
        // `key` is the primary key, so each preference key can occur in at most one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `preferences` (`key` TEXT NOT NULL, `type` TEXT NOT NULL, `value` TEXT NOT NULL, PRIMARY KEY(`key`))")
        // Keyed by email, so each email address has at most one row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `credentials` (`email` TEXT NOT NULL, `password` TEXT NOT NULL, PRIMARY KEY(`email`))")
        // Only birthdate and registeredDate may be null. cpf, hasCPFValidated and hasSMSValidated
        // carry defaults, so an insert that omits them stores '' and 0 instead of failing the NOT
        // NULL check.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `member` (`pk` INTEGER NOT NULL, `email` TEXT NOT NULL, `name` TEXT NOT NULL, `lastName1` TEXT NOT NULL, `lastName2` TEXT NOT NULL, `phone` TEXT NOT NULL, `mobile` TEXT NOT NULL, `birthdate` TEXT, `sex` TEXT NOT NULL, `lastDeliveryZone` TEXT NOT NULL, `publisherCode` TEXT NOT NULL, `frequency` TEXT NOT NULL, `channels` TEXT NOT NULL, `cpf` TEXT NOT NULL DEFAULT '', `registeredDate` TEXT, `hasCPFValidated` INTEGER NOT NULL DEFAULT 0, `hasSMSValidated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pk`))")
        // Every column except pk has a default ('' for text, 0 for integers), so an insert that
        // names only pk still satisfies every NOT NULL constraint.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `member_address` (`pk` INTEGER NOT NULL, `typePk` INTEGER NOT NULL DEFAULT 0, `zipCode` TEXT NOT NULL DEFAULT '', `streetType` TEXT NOT NULL DEFAULT '', `streetName` TEXT NOT NULL DEFAULT '', `streetNumber` TEXT NOT NULL DEFAULT '', `streetNumberType` TEXT NOT NULL DEFAULT '', `streetDetails` TEXT NOT NULL DEFAULT '', `houseFraction` TEXT NOT NULL DEFAULT '', `houseDetails` TEXT NOT NULL DEFAULT '', `city` TEXT NOT NULL DEFAULT '', `state` TEXT NOT NULL DEFAULT '', `cpf` TEXT NOT NULL DEFAULT '', `district` TEXT NOT NULL DEFAULT '', `memberFullName` TEXT NOT NULL DEFAULT '', `memberPhone` TEXT NOT NULL DEFAULT '', `isSelected` INTEGER NOT NULL DEFAULT 0, `isValidated` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`pk`))")
        // Text id as primary key; remainingTime and warningError are the only nullable columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `basket` (`id` TEXT NOT NULL, `remainingTime` INTEGER, `numItems` INTEGER NOT NULL, `businessType` TEXT NOT NULL, `warningError` TEXT, PRIMARY KEY(`id`))")
        // id is assigned by SQLite through AUTOINCREMENT. Both CASCADE clauses tie rows to their
        // basket: deleting basket 'b1' removes every pricing row with basketId 'b1', and renaming
        // its id rewrites basketId. This happens only while foreign keys are switched on in
        // onOpen.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `basket_pricing` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `basketId` TEXT NOT NULL, `description` TEXT NOT NULL, `amount` REAL NOT NULL, `promotionCode` TEXT, `type` TEXT NOT NULL, FOREIGN KEY(`basketId`) REFERENCES `basket`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // SQLite does not index foreign-key child columns on its own, so this index keeps
        // per-basket lookups and cascades from scanning the whole table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_basket_pricing_basketId` ON `basket_pricing` (`basketId`)")
        // Middle level of the basket tree: a child of basket and the parent of the product and
        // delivery-option tables. Deleting a basket therefore removes its campaigns and, through
        // them, their products and delivery rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `basket_campaign` (`id` TEXT NOT NULL, `basketId` TEXT NOT NULL, `name` TEXT NOT NULL, `deliveryDate` TEXT, `deliveryAmount` REAL, PRIMARY KEY(`id`), FOREIGN KEY(`basketId`) REFERENCES `basket`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_basket_campaign_basketId` ON `basket_campaign` (`basketId`)")
        // variationId is the primary key of the whole table, not of a campaign, so a given
        // variation can be stored under only one campaign at a time.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `basket_campaign_product` (`variationId` TEXT NOT NULL, `variationName` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `categoryId` TEXT, `categoryName` TEXT, `size` TEXT, `color` TEXT, `quantity` INTEGER NOT NULL, `maxQuantity` INTEGER NOT NULL, `productId` TEXT, `productName` TEXT, `pricePvp` REAL, `price` REAL NOT NULL, `imageUrl` TEXT, `sellerId` TEXT NOT NULL, `sellerName` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`variationId`), FOREIGN KEY(`campaignId`) REFERENCES `basket_campaign`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Index on campaignId, for the same reason as the basket pricing index.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_basket_campaign_product_campaignId` ON `basket_campaign_product` (`campaignId`)")
        // Cascades from basket_campaign like the product table. isSelected is NOT NULL with no
        // default, so every insert must set it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `basket_campaign_sla` (`id` TEXT NOT NULL, `campaignId` TEXT NOT NULL, `slaId` TEXT NOT NULL, `itemIndex` INTEGER NOT NULL, `deliveryChannel` TEXT NOT NULL, `name` TEXT NOT NULL, `deliveryDate` TEXT NOT NULL, `price` REAL NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`campaignId`) REFERENCES `basket_campaign`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_basket_campaign_sla_campaignId` ON `basket_campaign_sla` (`campaignId`)")
        // Every column is NOT NULL and none has a default, so each insert must supply all eleven
        // values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_agreements` (`id` TEXT NOT NULL, `holder` TEXT NOT NULL, `bin` TEXT NOT NULL, `last` TEXT NOT NULL, `cseKey` TEXT NOT NULL, `pspName` TEXT NOT NULL, `cseDate` TEXT NOT NULL, `expiredDate` TEXT NOT NULL, `isCVVVisible` INTEGER NOT NULL, `type` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // `index` is quoted because INDEX is an SQL keyword. Five columns have defaults: index,
        // totalFormatted, interestRate, isSelected and paymentSystemId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_installments` (`id` TEXT NOT NULL, `index` INTEGER NOT NULL DEFAULT 0, `name` TEXT NOT NULL, `subtype` TEXT NOT NULL, `rateInfo` TEXT NOT NULL, `totalFormatted` TEXT NOT NULL DEFAULT '', `totalAmount` TEXT NOT NULL, `interestRate` INTEGER NOT NULL DEFAULT 0, `isSelected` INTEGER NOT NULL DEFAULT 0, `paymentSystemId` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        // One row per brand id. fetchDate is stored as text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `favorite_brands` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fetchDate` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // Room's own bookkeeping table, which holds the identity hash that is checked on later
        // opens.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps exactly one row under the fixed id and overwrites any earlier
        // hash.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '11e93c47d0fdad9d280447bf06fc416e')")
      }

      // Drops the twelve entity tables in creation order. room_master_table is left in place, and
      // IF EXISTS lets this run on a file that lacks some of the tables.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `preferences`")
        connection.execSQL("DROP TABLE IF EXISTS `credentials`")
        connection.execSQL("DROP TABLE IF EXISTS `member`")
        connection.execSQL("DROP TABLE IF EXISTS `member_address`")
        connection.execSQL("DROP TABLE IF EXISTS `basket`")
        connection.execSQL("DROP TABLE IF EXISTS `basket_pricing`")
        connection.execSQL("DROP TABLE IF EXISTS `basket_campaign`")
        connection.execSQL("DROP TABLE IF EXISTS `basket_campaign_product`")
        connection.execSQL("DROP TABLE IF EXISTS `basket_campaign_sla`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_agreements`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_installments`")
        connection.execSQL("DROP TABLE IF EXISTS `favorite_brands`")
      }

      // No rows are seeded when the file is created; apart from the master row, every table starts
      // empty.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs each time the database is opened, after creation or migration.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Lets Room's invalidation tracker watch the twelve tables named in
        // createInvalidationTracker on this connection.
        internalInitInvalidationTracker(connection)
      }

      // Runs before any migration step.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Removes Room's FTS content-sync triggers so migrations can change tables freely. None of
        // the tables created here is an FTS table, and the shadow-table map below is empty.
        dropFtsSyncTriggers(connection)
      }

      // No extra step runs after the migrations; the validation below follows.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Compares the expected schema of every table with the one found in the database.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        // Each Column gives the name, SQL type, not-null flag, primary-key position (1 for the key
        // column, 0 for the rest) and default value as SQL text. For example, "key" reads as TEXT,
        // NOT NULL, first key column and no default, which matches its CREATE TABLE line. The last
        // argument is the same for every column.
        val _columnsPreferences: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPreferences.put("key", Column("key", "TEXT", true, 1, null, 1))
        _columnsPreferences.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsPreferences.put("value", Column("value", "TEXT", true, 0, null, 1))
        val _foreignKeysPreferences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPreferences: MutableSet<TableInfo.Index> = mutableSetOf()
        // Assembles the expected definition from the column map and the empty foreign-key and
        // index sets; preferences declares neither.
        val _infoPreferences: TableInfo = TableInfo("preferences", _columnsPreferences, _foreignKeysPreferences, _indicesPreferences)
        // Reads the live table's columns, foreign keys and indices from the connection. Equality
        // then compares the live table against the expected one.
        val _existingPreferences: TableInfo = TableInfo.read(connection, "preferences")
        // The method returns at the first table that differs, so a single failure message never
        // reports more than one table.
        if (!_infoPreferences.equals(_existingPreferences)) {
          // trimMargin strips everything up to each '|'. The message names the table and its
          // entity class and prints the Expected and Found definitions on separate lines.
          return RoomOpenDelegate.ValidationResult(false, """
              |preferences(com.norsania.local.entities.PreferenceEntity).
              | Expected:
              |""".trimMargin() + _infoPreferences + """
              |
              | Found:
              |""".trimMargin() + _existingPreferences)
        }
        // Email is primary-key position 1, and password is an ordinary not-null column.
        val _columnsCredentials: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCredentials.put("email", Column("email", "TEXT", true, 1, null, 1))
        _columnsCredentials.put("password", Column("password", "TEXT", true, 0, null, 1))
        val _foreignKeysCredentials: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCredentials: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCredentials: TableInfo = TableInfo("credentials", _columnsCredentials, _foreignKeysCredentials, _indicesCredentials)
        val _existingCredentials: TableInfo = TableInfo.read(connection, "credentials")
        if (!_infoCredentials.equals(_existingCredentials)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |credentials(com.norsania.local.entities.CredentialsEntity).
              | Expected:
              |""".trimMargin() + _infoCredentials + """
              |
              | Found:
              |""".trimMargin() + _existingCredentials)
        }
        // Defaults are compared as SQL text. "''" matches DEFAULT '' and "0" matches DEFAULT 0, so
        // changing a default in createAllTables without changing it here fails validation.
        val _columnsMember: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMember.put("pk", Column("pk", "INTEGER", true, 1, null, 1))
        _columnsMember.put("email", Column("email", "TEXT", true, 0, null, 1))
        _columnsMember.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsMember.put("lastName1", Column("lastName1", "TEXT", true, 0, null, 1))
        _columnsMember.put("lastName2", Column("lastName2", "TEXT", true, 0, null, 1))
        _columnsMember.put("phone", Column("phone", "TEXT", true, 0, null, 1))
        _columnsMember.put("mobile", Column("mobile", "TEXT", true, 0, null, 1))
        // false mirrors the nullable birthdate column; registeredDate below follows the same
        // pattern.
        _columnsMember.put("birthdate", Column("birthdate", "TEXT", false, 0, null, 1))
        _columnsMember.put("sex", Column("sex", "TEXT", true, 0, null, 1))
        _columnsMember.put("lastDeliveryZone", Column("lastDeliveryZone", "TEXT", true, 0, null, 1))
        _columnsMember.put("publisherCode", Column("publisherCode", "TEXT", true, 0, null, 1))
        _columnsMember.put("frequency", Column("frequency", "TEXT", true, 0, null, 1))
        _columnsMember.put("channels", Column("channels", "TEXT", true, 0, null, 1))
        _columnsMember.put("cpf", Column("cpf", "TEXT", true, 0, "''", 1))
        _columnsMember.put("registeredDate", Column("registeredDate", "TEXT", false, 0, null, 1))
        _columnsMember.put("hasCPFValidated", Column("hasCPFValidated", "INTEGER", true, 0, "0", 1))
        _columnsMember.put("hasSMSValidated", Column("hasSMSValidated", "INTEGER", true, 0, "0", 1))
        val _foreignKeysMember: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMember: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMember: TableInfo = TableInfo("member", _columnsMember, _foreignKeysMember, _indicesMember)
        val _existingMember: TableInfo = TableInfo.read(connection, "member")
        if (!_infoMember.equals(_existingMember)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |member(com.norsania.local.entities.MemberEntity).
              | Expected:
              |""".trimMargin() + _infoMember + """
              |
              | Found:
              |""".trimMargin() + _existingMember)
        }
        // Every column except pk carries a default here, mirroring the DEFAULT clauses in its
        // CREATE TABLE line.
        val _columnsMemberAddress: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMemberAddress.put("pk", Column("pk", "INTEGER", true, 1, null, 1))
        _columnsMemberAddress.put("typePk", Column("typePk", "INTEGER", true, 0, "0", 1))
        _columnsMemberAddress.put("zipCode", Column("zipCode", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("streetType", Column("streetType", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("streetName", Column("streetName", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("streetNumber", Column("streetNumber", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("streetNumberType", Column("streetNumberType", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("streetDetails", Column("streetDetails", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("houseFraction", Column("houseFraction", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("houseDetails", Column("houseDetails", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("city", Column("city", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("state", Column("state", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("cpf", Column("cpf", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("district", Column("district", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("memberFullName", Column("memberFullName", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("memberPhone", Column("memberPhone", "TEXT", true, 0, "''", 1))
        _columnsMemberAddress.put("isSelected", Column("isSelected", "INTEGER", true, 0, "0", 1))
        _columnsMemberAddress.put("isValidated", Column("isValidated", "INTEGER", true, 0, "0", 1))
        val _foreignKeysMemberAddress: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMemberAddress: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoMemberAddress: TableInfo = TableInfo("member_address", _columnsMemberAddress, _foreignKeysMemberAddress, _indicesMemberAddress)
        val _existingMemberAddress: TableInfo = TableInfo.read(connection, "member_address")
        if (!_infoMemberAddress.equals(_existingMemberAddress)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |member_address(com.norsania.local.entities.MemberAddressEntity).
              | Expected:
              |""".trimMargin() + _infoMemberAddress + """
              |
              | Found:
              |""".trimMargin() + _existingMemberAddress)
        }
        // remainingTime and warningError are the two columns flagged nullable.
        val _columnsBasket: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBasket.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsBasket.put("remainingTime", Column("remainingTime", "INTEGER", false, 0, null, 1))
        _columnsBasket.put("numItems", Column("numItems", "INTEGER", true, 0, null, 1))
        _columnsBasket.put("businessType", Column("businessType", "TEXT", true, 0, null, 1))
        _columnsBasket.put("warningError", Column("warningError", "TEXT", false, 0, null, 1))
        val _foreignKeysBasket: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBasket: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBasket: TableInfo = TableInfo("basket", _columnsBasket, _foreignKeysBasket, _indicesBasket)
        val _existingBasket: TableInfo = TableInfo.read(connection, "basket")
        if (!_infoBasket.equals(_existingBasket)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |basket(com.norsania.local.entities.basket.BasketEntity).
              | Expected:
              |""".trimMargin() + _infoBasket + """
              |
              | Found:
              |""".trimMargin() + _existingBasket)
        }
        // The id column is validated as an ordinary INTEGER primary key; AUTOINCREMENT does not
        // appear in these arguments.
        val _columnsBasketPricing: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBasketPricing.put("id", Column("id", "INTEGER", true, 1, null, 1))
        _columnsBasketPricing.put("basketId", Column("basketId", "TEXT", true, 0, null, 1))
        _columnsBasketPricing.put("description", Column("description", "TEXT", true, 0, null, 1))
        _columnsBasketPricing.put("amount", Column("amount", "REAL", true, 0, null, 1))
        _columnsBasketPricing.put("promotionCode", Column("promotionCode", "TEXT", false, 0, null, 1))
        _columnsBasketPricing.put("type", Column("type", "TEXT", true, 0, null, 1))
        val _foreignKeysBasketPricing: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey takes the referenced table, the on-delete action, the on-update action, the
        // local columns and the referenced columns: basketId points to basket.id with CASCADE for
        // both actions, matching the CREATE TABLE clause.
        _foreignKeysBasketPricing.add(ForeignKey("basket", "CASCADE", "CASCADE", listOf("basketId"), listOf("id")))
        val _indicesBasketPricing: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index takes the name, a unique flag (false here), the columns and their sort orders. The
        // name must equal the one used by CREATE INDEX.
        _indicesBasketPricing.add(Index("index_basket_pricing_basketId", false, listOf("basketId"), listOf("ASC")))
        val _infoBasketPricing: TableInfo = TableInfo("basket_pricing", _columnsBasketPricing, _foreignKeysBasketPricing, _indicesBasketPricing)
        val _existingBasketPricing: TableInfo = TableInfo.read(connection, "basket_pricing")
        if (!_infoBasketPricing.equals(_existingBasketPricing)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |basket_pricing(com.norsania.local.entities.basket.BasketPricingEntity).
              | Expected:
              |""".trimMargin() + _infoBasketPricing + """
              |
              | Found:
              |""".trimMargin() + _existingBasketPricing)
        }
        // Same foreign key and index pattern as basket_pricing, also pointing at basket.
        val _columnsBasketCampaign: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBasketCampaign.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsBasketCampaign.put("basketId", Column("basketId", "TEXT", true, 0, null, 1))
        _columnsBasketCampaign.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsBasketCampaign.put("deliveryDate", Column("deliveryDate", "TEXT", false, 0, null, 1))
        _columnsBasketCampaign.put("deliveryAmount", Column("deliveryAmount", "REAL", false, 0, null, 1))
        val _foreignKeysBasketCampaign: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBasketCampaign.add(ForeignKey("basket", "CASCADE", "CASCADE", listOf("basketId"), listOf("id")))
        val _indicesBasketCampaign: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBasketCampaign.add(Index("index_basket_campaign_basketId", false, listOf("basketId"), listOf("ASC")))
        val _infoBasketCampaign: TableInfo = TableInfo("basket_campaign", _columnsBasketCampaign, _foreignKeysBasketCampaign, _indicesBasketCampaign)
        val _existingBasketCampaign: TableInfo = TableInfo.read(connection, "basket_campaign")
        if (!_infoBasketCampaign.equals(_existingBasketCampaign)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |basket_campaign(com.norsania.local.entities.basket.BasketCampaignEntity).
              | Expected:
              |""".trimMargin() + _infoBasketCampaign + """
              |
              | Found:
              |""".trimMargin() + _existingBasketCampaign)
        }
        // Nine of the seventeen columns are nullable; only the NOT NULL columns of CREATE TABLE
        // are flagged true.
        val _columnsBasketCampaignProduct: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBasketCampaignProduct.put("variationId", Column("variationId", "TEXT", true, 1, null, 1))
        _columnsBasketCampaignProduct.put("variationName", Column("variationName", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("campaignId", Column("campaignId", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("categoryId", Column("categoryId", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("categoryName", Column("categoryName", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("size", Column("size", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("color", Column("color", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("quantity", Column("quantity", "INTEGER", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("maxQuantity", Column("maxQuantity", "INTEGER", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("productId", Column("productId", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("productName", Column("productName", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("pricePvp", Column("pricePvp", "REAL", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("price", Column("price", "REAL", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("imageUrl", Column("imageUrl", "TEXT", false, 0, null, 1))
        _columnsBasketCampaignProduct.put("sellerId", Column("sellerId", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("sellerName", Column("sellerName", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignProduct.put("status", Column("status", "TEXT", true, 0, null, 1))
        val _foreignKeysBasketCampaignProduct: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // campaignId points to basket_campaign.id, cascading on both delete and update.
        _foreignKeysBasketCampaignProduct.add(ForeignKey("basket_campaign", "CASCADE", "CASCADE", listOf("campaignId"), listOf("id")))
        val _indicesBasketCampaignProduct: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBasketCampaignProduct.add(Index("index_basket_campaign_product_campaignId", false, listOf("campaignId"), listOf("ASC")))
        val _infoBasketCampaignProduct: TableInfo = TableInfo("basket_campaign_product", _columnsBasketCampaignProduct, _foreignKeysBasketCampaignProduct, _indicesBasketCampaignProduct)
        val _existingBasketCampaignProduct: TableInfo = TableInfo.read(connection, "basket_campaign_product")
        if (!_infoBasketCampaignProduct.equals(_existingBasketCampaignProduct)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |basket_campaign_product(com.norsania.local.entities.basket.BasketCampaignProductEntity).
              | Expected:
              |""".trimMargin() + _infoBasketCampaignProduct + """
              |
              | Found:
              |""".trimMargin() + _existingBasketCampaignProduct)
        }
        // All nine columns are not null and none has a default, which matches its CREATE TABLE
        // line.
        val _columnsBasketCampaignSla: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBasketCampaignSla.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsBasketCampaignSla.put("campaignId", Column("campaignId", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignSla.put("slaId", Column("slaId", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignSla.put("itemIndex", Column("itemIndex", "INTEGER", true, 0, null, 1))
        _columnsBasketCampaignSla.put("deliveryChannel", Column("deliveryChannel", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignSla.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignSla.put("deliveryDate", Column("deliveryDate", "TEXT", true, 0, null, 1))
        _columnsBasketCampaignSla.put("price", Column("price", "REAL", true, 0, null, 1))
        _columnsBasketCampaignSla.put("isSelected", Column("isSelected", "INTEGER", true, 0, null, 1))
        val _foreignKeysBasketCampaignSla: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBasketCampaignSla.add(ForeignKey("basket_campaign", "CASCADE", "CASCADE", listOf("campaignId"), listOf("id")))
        val _indicesBasketCampaignSla: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBasketCampaignSla.add(Index("index_basket_campaign_sla_campaignId", false, listOf("campaignId"), listOf("ASC")))
        val _infoBasketCampaignSla: TableInfo = TableInfo("basket_campaign_sla", _columnsBasketCampaignSla, _foreignKeysBasketCampaignSla, _indicesBasketCampaignSla)
        val _existingBasketCampaignSla: TableInfo = TableInfo.read(connection, "basket_campaign_sla")
        if (!_infoBasketCampaignSla.equals(_existingBasketCampaignSla)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |basket_campaign_sla(com.norsania.local.entities.basket.BasketCampaignSLAEntity).
              | Expected:
              |""".trimMargin() + _infoBasketCampaignSla + """
              |
              | Found:
              |""".trimMargin() + _existingBasketCampaignSla)
        }
        // No column has a default here, so every default argument is null.
        val _columnsPaymentAgreements: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentAgreements.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsPaymentAgreements.put("holder", Column("holder", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("bin", Column("bin", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("last", Column("last", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("cseKey", Column("cseKey", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("pspName", Column("pspName", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("cseDate", Column("cseDate", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("expiredDate", Column("expiredDate", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("isCVVVisible", Column("isCVVVisible", "INTEGER", true, 0, null, 1))
        _columnsPaymentAgreements.put("type", Column("type", "TEXT", true, 0, null, 1))
        _columnsPaymentAgreements.put("isSelected", Column("isSelected", "INTEGER", true, 0, null, 1))
        val _foreignKeysPaymentAgreements: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentAgreements: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentAgreements: TableInfo = TableInfo("payment_agreements", _columnsPaymentAgreements, _foreignKeysPaymentAgreements, _indicesPaymentAgreements)
        val _existingPaymentAgreements: TableInfo = TableInfo.read(connection, "payment_agreements")
        if (!_infoPaymentAgreements.equals(_existingPaymentAgreements)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |payment_agreements(com.norsania.local.entities.payments.PaymentAgreementEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentAgreements + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentAgreements)
        }
        val _columnsPaymentInstallments: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentInstallments.put("id", Column("id", "TEXT", true, 1, null, 1))
        // The map key and column name are plain "index"; the backticks are needed only inside SQL
        // text.
        _columnsPaymentInstallments.put("index", Column("index", "INTEGER", true, 0, "0", 1))
        _columnsPaymentInstallments.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsPaymentInstallments.put("subtype", Column("subtype", "TEXT", true, 0, null, 1))
        _columnsPaymentInstallments.put("rateInfo", Column("rateInfo", "TEXT", true, 0, null, 1))
        _columnsPaymentInstallments.put("totalFormatted", Column("totalFormatted", "TEXT", true, 0, "''", 1))
        _columnsPaymentInstallments.put("totalAmount", Column("totalAmount", "TEXT", true, 0, null, 1))
        _columnsPaymentInstallments.put("interestRate", Column("interestRate", "INTEGER", true, 0, "0", 1))
        _columnsPaymentInstallments.put("isSelected", Column("isSelected", "INTEGER", true, 0, "0", 1))
        _columnsPaymentInstallments.put("paymentSystemId", Column("paymentSystemId", "TEXT", true, 0, "''", 1))
        val _foreignKeysPaymentInstallments: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesPaymentInstallments: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoPaymentInstallments: TableInfo = TableInfo("payment_installments", _columnsPaymentInstallments, _foreignKeysPaymentInstallments, _indicesPaymentInstallments)
        val _existingPaymentInstallments: TableInfo = TableInfo.read(connection, "payment_installments")
        if (!_infoPaymentInstallments.equals(_existingPaymentInstallments)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |payment_installments(com.norsania.local.entities.payments.PaymentInstallmentEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentInstallments + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentInstallments)
        }
        // These locals compare the favorite_brands table, as the name passed to TableInfo shows.
        val _columnsGarlaLor: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGarlaLor.put("id", Column("id", "TEXT", true, 1, null, 1))
        _columnsGarlaLor.put("name", Column("name", "TEXT", true, 0, null, 1))
        _columnsGarlaLor.put("fetchDate", Column("fetchDate", "TEXT", true, 0, null, 1))
        val _foreignKeysGarlaLor: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGarlaLor: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoGarlaLor: TableInfo = TableInfo("favorite_brands", _columnsGarlaLor, _foreignKeysGarlaLor, _indicesGarlaLor)
        val _existingGarlaLor: TableInfo = TableInfo.read(connection, "favorite_brands")
        if (!_infoGarlaLor.equals(_existingGarlaLor)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |favorite_brands(com.norsania.local.entities.favorites.FavoriteBrandEntity).
              | Expected:
              |""".trimMargin() + _infoGarlaLor + """
              |
              | Found:
              |""".trimMargin() + _existingGarlaLor)
        }
        // Reached only when all twelve tables match. The message is null because there is nothing
        // to report.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Tells Room which tables to watch so that observers of DAO queries are told when those tables
   * change.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because none of the tables has FTS shadow tables.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    // Empty because the schema defines no views.
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Lists the same twelve tables as createAllTables. A table left off this list would not signal
    // changes to its observers.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "preferences", "credentials",
        "member", "member_address", "basket", "basket_pricing", "basket_campaign",
        "basket_campaign_product", "basket_campaign_sla", "payment_agreements",
        "payment_installments", "favorite_brands")
  }

  /**
   * Deletes the rows of the twelve listed tables through the base class; the table definitions and
   * room_master_table are not in the list.
   */
  public override fun clearAllTables() {
    super.performClear(false, "preferences", "credentials", "member", "member_address", "basket",
        "basket_pricing", "basket_campaign", "basket_campaign_product", "basket_campaign_sla",
        "payment_agreements", "payment_installments", "favorite_brands")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports, which Room uses
   * to check that the required converters were supplied.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<out Any>, List<KClass<out Any>>> {
    val _typeConvertersMap: MutableMap<KClass<out Any>, List<KClass<out Any>>> = mutableMapOf()
    // Keys are the interface types of the lazy fields above. Values come from functions on the
    // implementation classes, which use three different names: requiredTypes, emptyList and
    // getRequiredConverters.
    _typeConvertersMap.put(MemberDao3::class, PreferenceDaoImpl.requiredTypes())
    _typeConvertersMap.put(CredentialsDao::class, CredentialsDao2.emptyList())
    _typeConvertersMap.put(MemberDao::class, MemberDao2.emptyList())
    _typeConvertersMap.put(FavoriteBrandRepository::class, FavoritesDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(BasketRepository::class, CredentialsDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AgreementDao::class, BasketDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(InstallmentDao::class, PaymentInstallmentDaoImpl.getRequiredConverters())
    _typeConvertersMap.put(AddressDao::class, FavoriteBrandDaoImpl.requiredTypes())
    _typeConvertersMap.put(MemberAddressDao::class, MemberAddressDaoImpl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Declares no auto-migration spec classes, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns eighteen migrations, each moving one version, from 2→3 up to 19→20. Room chains them
   * by start and end version: a file at version 17 runs 17→18, 18→19 and 19→20, then validation.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    // The chain starts at version 2; no step out of version 1 is listed.
    _autoMigrations.add(Migration2To3())
    _autoMigrations.add(Migration3To4())
    _autoMigrations.add(Migration4To5())
    _autoMigrations.add(Migration5To6())
    _autoMigrations.add(Migration6To7())
    _autoMigrations.add(Migration7To8())
    _autoMigrations.add(Migration8To9())
    _autoMigrations.add(Migration9To10())
    _autoMigrations.add(Migration10To11())
    _autoMigrations.add(Migration11To12())
    _autoMigrations.add(Migration12To13())
    _autoMigrations.add(Migration13To14())
    _autoMigrations.add(Migration14To15())
    _autoMigrations.add(Migration15To16())
    _autoMigrations.add(Migration16To17())
    _autoMigrations.add(Migration17To18())
    _autoMigrations.add(Migration18To19())
    // The last step ends at 20, the version passed to the open delegate.
    _autoMigrations.add(Migration19To20())
    return _autoMigrations
  }

  /**
   * Returns the PreferenceDaoImpl held in memberDao and creates it on the first read.
   */
  public override val cartDao: MemberDao3 get() = memberDao.value

  /**
   * Returns the CredentialsDao2 held in preferencesDao.
   */
  public override val cacheDao: CredentialsDao get() = preferencesDao.value

  /**
   * Returns the MemberDao2 held in paymentDao.
   */
  public override val seenProductDao: MemberDao get() = paymentDao.value

  /**
   * Returns the FavoritesDaoImpl held in favoritesDao.
   */
  public override val favoriteDao: FavoriteBrandRepository get() = favoritesDao.value

  /**
   * Returns the CredentialsDaoImpl held in credentialsDao.
   */
  public override val termDao: BasketRepository get() = credentialsDao.value

  /**
   * Returns the BasketDaoImpl held in basketDao.
   */
  public override val historyDao: AgreementDao get() = basketDao.value

  /**
   * Returns the PaymentInstallmentDaoImpl held in paymentInstallmentDao.
   */
  public override val notificationDao: InstallmentDao get() = paymentInstallmentDao.value

  /**
   * Returns the FavoriteBrandDaoImpl held in addressDao.
   */
  public override val sortOptionDao: AddressDao get() = addressDao.value

  /**
   * Returns the MemberAddressDaoImpl held in _memberAddressDao; each later read returns the same
   * instance.
   */
  public override val memberAddressDao: MemberAddressDao get() = _memberAddressDao.value
}
