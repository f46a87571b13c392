-- 第三方模块（third）表结构
CREATE TABLE IF NOT EXISTS ice_park_config (
    id              BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id         BIGINT NOT NULL,
    data_collection INT,
    KEY idx_park_id (park_id)
);

CREATE TABLE IF NOT EXISTS ice_sendinfo (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id        BIGINT,
    service_type   INT,
    service_id     BIGINT,
    target_service INT,
    send_type      INT,
    status         INT NOT NULL DEFAULT 0,
    send_num       INT NOT NULL DEFAULT 0,
    remark         VARCHAR(2048),
    ret_time       DATETIME,
    create_time    DATETIME DEFAULT CURRENT_TIMESTAMP,
    KEY idx_service (service_type, service_id, target_service),
    KEY idx_status (status)
);

CREATE TABLE IF NOT EXISTS ice_sendinfo_history LIKE ice_sendinfo;

CREATE TABLE IF NOT EXISTS ice_sendinfo_record (
    id               BIGINT AUTO_INCREMENT PRIMARY KEY,
    message_id       VARCHAR(64),
    park_id          BIGINT,
    park_code        VARCHAR(64),
    service_type     INT,
    req_service_type INT,
    service_id       BIGINT,
    params           TEXT,
    response         TEXT,
    oper_type        INT,
    target           VARCHAR(512),
    task_id          BIGINT,
    record_id        BIGINT,
    create_time      DATETIME DEFAULT CURRENT_TIMESTAMP,
    topic            VARCHAR(128),
    extra_info       VARCHAR(1024),
    KEY idx_message_id (message_id)
);

CREATE TABLE IF NOT EXISTS ice_push_message (
    id             BIGINT AUTO_INCREMENT PRIMARY KEY,
    msg_id         VARCHAR(64),
    park_id        BIGINT,
    msg_type       INT,
    data_id        VARCHAR(64),
    content        TEXT,
    publish_result INT,
    remark         VARCHAR(255),
    create_time    DATETIME
);

CREATE TABLE IF NOT EXISTS ice_push_record (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    push_result INT,
    push_count  INT,
    remark      VARCHAR(2048),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS ice_push_extend (
    id           BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id      BIGINT,
    park_code    VARCHAR(64),
    plate_num    VARCHAR(32),
    enter_time   BIGINT,
    record_id    VARCHAR(64),
    param        TEXT,
    created_time DATETIME,
    updated_time DATETIME,
    deleted      TINYINT(1)
);

CREATE TABLE IF NOT EXISTS ice_third_info (
    id       INT AUTO_INCREMENT PRIMARY KEY,
    pid      VARCHAR(64),
    name     VARCHAR(128),
    push_url VARCHAR(512),
    params   TEXT
);

CREATE TABLE IF NOT EXISTS ice_third_park (
    id       INT AUTO_INCREMENT PRIMARY KEY,
    park_id  BIGINT NOT NULL,
    third_id INT NOT NULL,
    services VARCHAR(1024) NOT NULL DEFAULT '',
    KEY idx_park_id (park_id)
);

CREATE TABLE IF NOT EXISTS ice_third_tongcheng_park (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_code     VARCHAR(64),
    third_park_no VARCHAR(64),
    state         INT
);

CREATE TABLE IF NOT EXISTS ice_third_tongcheng_park_channel (
    id                       BIGINT AUTO_INCREMENT PRIMARY KEY,
    third_tongcheng_park_id  BIGINT,
    channel_code             VARCHAR(64),
    third_channel_code       VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS ice_third_attribute (
    id         BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id    BIGINT,
    attr_key   VARCHAR(128),
    attr_value VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS ice_third_param (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id     BIGINT,
    param_key   VARCHAR(128),
    param_value VARCHAR(1024)
);

CREATE TABLE IF NOT EXISTS ice_third_park_ref (
    id            BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id       BIGINT,
    third_park_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS ice_third_bst_park (
    id          BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id     BIGINT,
    bst_park_id VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS ice_bst_ad_space (
    id       BIGINT AUTO_INCREMENT PRIMARY KEY,
    park_id  BIGINT,
    space_no VARCHAR(64)
);

CREATE TABLE IF NOT EXISTS ice_third_teld_park (
    id          BIGINT PRIMARY KEY,
    park_id     BIGINT,
    park_code   VARCHAR(64),
    config_id   BIGINT,
    station_id  VARCHAR(64),
    create_time DATETIME
);

CREATE TABLE IF NOT EXISTS ice_third_teld_record (
    id                    BIGINT PRIMARY KEY,
    park_id               BIGINT,
    park_code             VARCHAR(64),
    order_num             VARCHAR(64),
    discount_id           BIGINT,
    start_charge_seq      VARCHAR(64),
    station_id            VARCHAR(64),
    station_name          VARCHAR(128),
    connector_id          VARCHAR(64),
    connector_name        VARCHAR(128),
    plate_num             VARCHAR(32),
    park_no               VARCHAR(64),
    start_time            DATETIME,
    end_time              DATETIME,
    power                 DOUBLE,
    elec_money            DOUBLE,
    sevice_money          DOUBLE,
    total_money           DOUBLE,
    calculation_method    INT,
    free_parking_times    INT,
    free_parking_cost     DOUBLE,
    last_update_time      DATETIME,
    plate_aut_result      INT,
    plate_aut_fail_reason INT,
    leaving_time          DATETIME,
    park_free_amount      DOUBLE,
    park_free_time        INT,
    consume_succ_stat     INT,
    consume_fail_reason   INT,
    create_time           DATETIME,
    update_time           DATETIME DEFAULT CURRENT_TIMESTAMP ON UPDATE CURRENT_TIMESTAMP,
    KEY idx_start_charge_seq (start_charge_seq)
);
